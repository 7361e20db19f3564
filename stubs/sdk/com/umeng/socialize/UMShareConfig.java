package com.umeng.socialize;

/** Stand-in for Umeng share's options; the sign-in stand-in reads none. */
public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
