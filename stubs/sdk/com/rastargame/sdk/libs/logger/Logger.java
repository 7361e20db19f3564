package com.rastargame.sdk.libs.logger;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the vendor's bundled logger: adapters added here print the SDK's messages. */
public final class Logger {

    private static final List<AndroidLogAdapter> ADAPTERS = new ArrayList<>();

    private Logger() {
    }

    public static synchronized void addLogAdapter(AndroidLogAdapter adapter) {
        ADAPTERS.add(adapter);
    }

    /** Info message to every adapter added so far. */
    public static synchronized void i(String message) {
        for (AndroidLogAdapter adapter : ADAPTERS) {
            adapter.log(android.util.Log.INFO, null, message);
        }
    }
}
