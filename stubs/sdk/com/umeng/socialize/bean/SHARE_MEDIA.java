package com.umeng.socialize.bean;

/** Stand-in for Umeng share's platform names (the two the SDK signs in with). */
public enum SHARE_MEDIA {
    QQ,
    WEIXIN
}
