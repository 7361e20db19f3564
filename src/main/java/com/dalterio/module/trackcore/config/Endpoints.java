package com.dalterio.module.trackcore.config;

/** 服务端点：日志上报与服务器时间 */
public final class Endpoints {

    /** 事件上报地址 */
    public static final String dataCollectUrl =
            "https://data-collect.sdk.example/v1/event-data/do";
    /** 获取服务器时间地址 */
    public static final String serverTimeUrl =
            "https://gamesdk.sdk.example/sdk/v1/hybrid/servertime";
}
