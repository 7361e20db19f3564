/*
 * Debug logging gated by one static flag that Builder.build copies in; until a build with
 * setDebug(true), log prints nothing, and the last build wins.
 */
package com.dalterio.module.trackcore.util;

import android.util.Log;

/**
 * 采集模块日志，仅在以 debug 构建后输出
 */
public class TrackLogger {

    private static final String TAG = "RastarTrack";
    /**
     * Shared by every instance; the instances themselves carry no state.
     */
    private static boolean debug;

    private TrackLogger() {
    }

    public static void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TrackLogger build() {
            TrackLogger.debug = debug;
            return new TrackLogger();
        }
    }
}
