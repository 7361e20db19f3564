package com.mobile.auth.gatewayauth;

/** Stand-in for the carrier one-click login SDK's result listener; both get TokenRet JSON. */
public interface TokenResultListener {

    void onTokenSuccess(String json);

    void onTokenFailed(String json);
}
