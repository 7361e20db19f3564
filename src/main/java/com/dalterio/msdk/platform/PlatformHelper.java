package com.dalterio.msdk.platform;

import android.content.Context;

import com.dalterio.framework.config.SdkPrefs;

public class PlatformHelper {

    /**
     * True on the own channel (SjoysApplication sets the flag from cch_id).
     */
    public static boolean isRaStarPlatform(Context context) {
        return SdkPrefs.isSdkRastar(context);
    }
}
