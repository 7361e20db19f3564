package com.dalterio.msdk.init;

import android.content.Context;

/**
 * Keeps the last init response, the first fallback when the init request keeps failing.
 */
public class InitCache {

    private static final String PREFS_NAME = "rsdk_init_cache";
    private static final String KEY_INIT_DATA = "init_data";
    private static final InitCache instance = new InitCache();

    public static InitCache getInstance() {
        return instance;
    }

    public void cacheInitData(Context context, String content) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_INIT_DATA, content).apply();
    }

    /**
     * Empty when nothing was cached yet.
     */
    public String getCachedInitData(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_INIT_DATA, "");
    }
}
