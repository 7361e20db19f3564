/*
 * Reads sjoys_umeng.ini and sets the static isShowQQ and isShowWX flags. Each flag is set when
 * UMAppKey is non-empty, a UMChannel key exists, and that flag's app id and key are both non-blank
 * after trimming.
 */
package com.dalterio.msdk.model;

import android.content.Context;
import android.text.TextUtils;

import com.dalterio.framework.utils.SdkUtils;

import java.util.Properties;

public class MUmengConfig {
    /**
     * Both flags start false, and this class only ever sets them to true, so a second call never
     * turns them off.
     */
    public static boolean isShowQQ = false;
    public static boolean isShowWX = false;

    public static void initPlatformUmengConfig(Context context) {
        Properties properties = SdkUtils.loadProperties(context, "sjoys_umeng.ini");
        if (properties != null && properties.containsKey("UMAppKey")) {
            if (!properties.containsKey("UMAppKey") || !TextUtils.isEmpty(properties.getProperty("UMAppKey"))) {
                if (properties.containsKey("UMChannel")) {
                    // UMChannel only has to be present, even with an empty value. Each pair needs
                    // both of its entries non-blank; for example, QQAppId set with a QQAppKey of
                    // only spaces leaves isShowQQ false.
                    if (properties.containsKey("QQAppId") && properties.containsKey("QQAppKey") && !properties.getProperty("QQAppId").trim().isEmpty() && !properties.getProperty("QQAppKey").trim().isEmpty()) {
                        isShowQQ = true;
                    }
                    if (properties.containsKey("WXAppId") && properties.containsKey("WXAppKey") && !properties.getProperty("WXAppId").trim().isEmpty() && !properties.getProperty("WXAppKey").trim().isEmpty()) {
                        isShowWX = true;
                    }
                }
            }
        }
    }
}
