/*
 * Supplies OAID when no MSA SDK is used: getDeviceOAID returns false without calling the callback,
 * and initEntry does nothing. Subclasses override both methods.
 */
package com.dalterio.module.trackcore.msa;

import android.content.Context;

/**
 * OAID 获取入口。本类用于未集成移动安全联盟（MSA）SDK 的情况：不支持获取 OAID。
 */
public class MittApi {

    public interface OaidCallback {
        void onOaidResult(String oaid);
    }

    /**
     * @return 是否已发起获取，OAID 之后通过回调送达
     */
    public boolean getDeviceOAID(Context context, OaidCallback callback) {
        return false;
    }

    public void initEntry(Context context) {
    }
}
