package com.dalterio.msdk.model;

/**
 * The SDK's switches read by MacConfig: 1 turns the logger on, 0 turns the splash off.
 */
public class MacBean {
    private int loggerSwitch;
    private int showSplash = 1;

    public int getLoggerSwitch() {
        return loggerSwitch;
    }

    public void setLoggerSwitch(int loggerSwitch) {
        this.loggerSwitch = loggerSwitch;
    }

    public int getShowSplash() {
        return showSplash;
    }

    public void setShowSplash(int showSplash) {
        this.showSplash = showSplash;
    }
}
