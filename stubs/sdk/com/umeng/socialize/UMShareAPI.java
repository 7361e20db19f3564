/*
 * Answers QQ and WeChat sign-in locally, without contacting either platform.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng share's API, for QQ and WeChat sign-in. getPlatformInfo answers on the main
 * thread: onStart, then onComplete with the user's profile (ids derived from the platform's app id)
 * when PlatformConfig configured that platform, else onError.
 */
public class UMShareAPI {

    private static final int ACTION_INFO = 2;
    private static UMShareAPI instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final String appId = PlatformConfig.appId(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (appId == null || appId.isEmpty()) {
                    listener.onError(platform, ACTION_INFO, new IllegalStateException(platform + " is not configured"));
                    return;
                }
                // Unlike Umeng, which fetches the profile from the platform, this gives every
                // sign-in with one app id the same ids and fixed profile.
                String user = digest(platform + ":" + appId);
                Map<String, String> data = new HashMap<>();
                data.put("openid", "o" + user.substring(0, 16));
                data.put("unionid", "u" + user.substring(16, 32));
                data.put("uid", "u" + user.substring(16, 32));
                data.put("name", platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户");
                data.put("gender", "男");
                data.put("iconurl", "https://thirdparty.example/avatar/" + user.substring(0, 8) + ".png");
                listener.onComplete(platform, ACTION_INFO, data);
            }
        });
    }

    /**
     * Empty here, whereas Umeng hands the result on to the platform's sign-in.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    public void setShareConfig(UMShareConfig config) {
    }

    private static String digest(String text) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
