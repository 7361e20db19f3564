package com.dalterio.module.common.active;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.framework.config.ServerUrls;
import com.dalterio.framework.http.HttpRequests;
import com.dalterio.framework.http.HttpResponse;
import com.dalterio.framework.http.JsonHttpCallback;
import com.dalterio.framework.http.LocaleUrlResolver;

import java.util.HashMap;

/**
 * 应用激活检查: after a login, reports the reply's app_active to the activation check; the login
 * goes on (onComplete) once it has answered, whatever the answer. An empty app_active needs no
 * check.
 */
public class AppActiveHelper {

    public interface Callback {
        void onComplete();
    }

    public static void checkActive(Context context, String appActive, final Callback callback) {
        if (TextUtils.isEmpty(appActive)) {
            callback.onComplete();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("app_active", appActive);
        HttpRequests.post2(ServerUrls.activeCheckUrl, LocaleUrlResolver.addCommonParams(context, params),
                new JsonHttpCallback() {
                    @Override
                    public void handleError(int code, String message) {
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccessData(HttpResponse response) {
                        callback.onComplete();
                    }
                });
    }
}
