package com.dalterio.module.common.api;

import android.content.Context;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;
import com.dalterio.msdk.manager.MsdkManager;

import java.util.HashMap;

/**
 * The freeze service: the account check init makes before anything else (its answer carries the
 * server time, service_time_ms), and the unfreezing of a frozen account.
 */
public class AccountUnfreezeApi {

    public static void checkAccount(JsonHttpCallback callback) {
        HttpRequests.postJson(ServerUrls.checkFreezeStateUrl,
                LocaleUrlResolver.addCommonParams(MsdkManager.appContext, new HashMap<String, String>()), callback);
    }

    public static void unfreezeAccount(Context context, String vname, JsonHttpCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("vname", vname);
        HttpRequests.postJson(ServerUrls.unfreezeUserUrl, LocaleUrlResolver.addCommonParams(context, params), callback);
    }
}
