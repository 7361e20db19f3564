package com.mobile.auth.gatewayauth;

/** Stand-in for the carrier one-click login SDK's log reporter. */
public class PnsReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
