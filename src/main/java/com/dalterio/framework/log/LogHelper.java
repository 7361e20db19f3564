package com.dalterio.framework.log;

import android.util.Log;

/** SDK log lines to logcat: log() at debug level, print() at info level. */
public class LogHelper {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void print(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
