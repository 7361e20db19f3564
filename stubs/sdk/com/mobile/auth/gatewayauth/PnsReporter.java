package com.mobile.auth.gatewayauth;

/** Stand-in for the carrier one-click login SDK's log reporter; this stand-in logs nothing. */
public class PnsReporter {

    public void setLoggerEnable(boolean enable) {
    }
}
