package com.dalterio.msdk.model;

import android.content.Context;

import com.dalterio.framework.utils.SdkUtils;

import java.util.Properties;

public class MacConfig {
    /**
     * Optional, in the app's assets folder.
     */
    private static final String CONFIG_FILE_NAME = "sjoys_mac.ini";

    /**
     * Never null: an absent file or key keeps the default (logger off, splash on).
     */
    public static MacBean initConfig(Context context) {
        MacBean macBean = new MacBean();
        Properties properties = SdkUtils.loadProperties(context, CONFIG_FILE_NAME);
        if (properties != null) {
            macBean.setLoggerSwitch(parse(properties.getProperty("logger_switch"), macBean.getLoggerSwitch()));
            macBean.setShowSplash(parse(properties.getProperty("show_splash"), macBean.getShowSplash()));
        }
        return macBean;
    }

    private static int parse(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
