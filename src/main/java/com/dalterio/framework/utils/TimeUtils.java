package com.dalterio.framework.utils;

import com.dalterio.module.trackcore.util.TimeHelper;

/** Time on the server's clock: the offset synced from the server is TimeHelper's. */
public class TimeUtils {

    public static void syncServerTime(long serverTimeMs) {
        TimeHelper.setServerTime(serverTimeMs);
    }

    /** Server time in milliseconds. */
    public static long now() {
        return TimeHelper.getServerTime();
    }

    /** Server time in seconds, the request timestamp. */
    public static long getTimestamp() {
        return now() / 1000;
    }
}
