package com.dalterio.module.login.crypto;

import android.content.Context;

import com.dalterio.framework.config.SdkPrefs;

/**
 * Key of the password inside the legacy stored account (AccountStore): the game's app key.
 */
public class SecretKeyProvider {

    public static String getSecretKey(Context context) {
        return SdkPrefs.getAppKey(context);
    }
}
