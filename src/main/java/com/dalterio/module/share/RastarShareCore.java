package com.dalterio.module.share;

import android.content.Intent;

/**
 * The SDK's own share entry. MsdkManager hands it the game's activity results next to Umeng's;
 * the SDK starts no share activity of its own, so there is no result for it to take.
 */
public class RastarShareCore {

    private static RastarShareCore instance;

    public static synchronized RastarShareCore getInstance() {
        if (instance == null) {
            instance = new RastarShareCore();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
