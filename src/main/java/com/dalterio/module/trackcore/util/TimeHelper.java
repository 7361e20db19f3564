/*
 * Caches date formatters per thread and keeps a server-synchronised clock. SimpleDateFormat is not
 * thread-safe, so each thread gets its own map of formats by pattern. setServerTime stores an
 * offset from the monotonic elapsed-realtime clock, and getServerTime adds that offset back. The
 * result keeps advancing even if the wall clock changes.
 */
package com.dalterio.module.trackcore.util;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class TimeHelper {
    private static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache = new ThreadLocal<Map<String, SimpleDateFormat>>() {
        @Override
        protected Map<String, SimpleDateFormat> initialValue() {
            return new HashMap<>();
        }
    };

    /**
     * Callers on the same thread share one instance per pattern and must not change its settings,
     * such as the time zone, unless every other user expects the change.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        Map<String, SimpleDateFormat> formatMap = formatCache.get();
        SimpleDateFormat format = formatMap.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            formatMap.put(pattern, format);
        }

        return format;
    }

    public TimeHelper() {
    }

    /**
     * Holds serverTime minus elapsedRealtime. Zero means "not set".
     */
    private static long serverTimeOffset = 0;

    /**
     * Only a positive offset is used; zero or negative falls back to the wall clock. For example,
     * if setServerTime(1000000) is called at elapsed time 200, the offset is 999800, and at
     * elapsed time 500 this returns 1000300.
     */
    public static synchronized long getServerTime() {
        return serverTimeOffset != 0 && serverTimeOffset >= 0 ? serverTimeOffset + SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }

    public static synchronized void setServerTime(long serverTime) {
        serverTimeOffset = serverTime - SystemClock.elapsedRealtime();
    }
}
