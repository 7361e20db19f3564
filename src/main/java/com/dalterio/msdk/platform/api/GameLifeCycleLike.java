/*
 * Lifecycle hooks that each receive the Context explicitly, unlike MsdkInterface's relays;
 * onCreate has no counterpart there.
 */
package com.dalterio.msdk.platform.api;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * Optional listener of the game Activity's lifecycle, handed to MsdkManager's constructor.
 */
public interface GameLifeCycleLike {

    void onCreate(Context context);

    void onStart(Context context);

    void onReStart(Context context);

    void onResume(Context context);

    void onPause(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void onNewIntent(Context context, Intent intent);

    void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    /**
     * The only hook here without a Context parameter.
     */
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void mOnConfigurationChanged(Context context, Configuration newConfig);
}
