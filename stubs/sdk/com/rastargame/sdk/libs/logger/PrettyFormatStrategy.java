package com.rastargame.sdk.libs.logger;

import android.util.Log;

/** Stand-in for the vendor logger's format: one android.util.Log line under "tag-subtag", with the thread name if asked. */
public class PrettyFormatStrategy {

    private final boolean showThreadInfo;
    private final String tag;

    private PrettyFormatStrategy(Builder builder) {
        showThreadInfo = builder.showThreadInfo;
        tag = builder.tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    void log(int priority, String subTag, String message) {
        String text = showThreadInfo ? "[" + Thread.currentThread().getName() + "] " + message : message;
        Log.println(priority, subTag == null ? tag : tag + "-" + subTag, text);
    }

    public static class Builder {
        boolean showThreadInfo = true;
        String tag = "PRETTY_LOGGER";

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        /** Stack depth of the real logger's output; this stand-in prints no stack. */
        public Builder methodCount(int count) {
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(this);
        }
    }
}
