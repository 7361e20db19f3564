package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Umeng share's platform keys: a platform given an app id here can sign in. */
public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> APP_IDS = new HashMap<>();

    public static void setQQZone(String appId, String appKey) {
        APP_IDS.put(SHARE_MEDIA.QQ, appId);
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setWeixin(String appId, String appSecret) {
        APP_IDS.put(SHARE_MEDIA.WEIXIN, appId);
    }

    public static void setWXFileProvider(String authority) {
    }

    static synchronized String appId(SHARE_MEDIA platform) {
        return APP_IDS.get(platform);
    }
}
