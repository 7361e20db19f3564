package com.dalterio.module.floatwindow.contract.realname;

import com.dalterio.module.floatwindow.bean.RealNameInfo;

/**
 * Outcome of a real-name lookup (the stored identity) or submission (the server's data).
 */
public interface RealNameResultListener {
    void onSuccess(RealNameInfo info);

    void onSuccess(String data);

    void onFailure(int code, String message);
}
