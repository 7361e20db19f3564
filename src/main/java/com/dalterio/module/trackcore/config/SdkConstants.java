/*
 * Holds the version strings, small integer mode and flag values, preference file and key names,
 * and built-in event name strings that the tracking module shares.
 */
package com.dalterio.module.trackcore.config;

/** SDK 与埋点常量 */
public final class SdkConstants {

    public static final String sdkVersion = "6.0.5";

    public static final int modeZero = 0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;
    public static final int flagOn = 1;

    public static final String dataVersion = "1.5";
    public static final String dataVersionHeader = "X-RData-Ver";

    public static final String protocolVersion = "1.1";

    /** prefs */
    public static final String prefName = "sjoy_pref";
    /**
     * These key strings name entries already on disk; renaming one makes PrefStore return its
     * default and leaves the old value unreachable.
     */
    public static final String prefKeyDev = "dev";
    public static final String prefKeyDeviceMac = "device_mac";
    public static final String prefKeyDeviceImei = "device_imei";
    public static final String prefKeyDeviceAndroidId = "device_android_id";
    public static final String prefKeyDeviceOaid = "device_oaid";
    public static final String prefKeySdkRunId = "sdk_run_id";
    public static final String prefKeySdkGyro = "sdk_gyro";
    public static final String prefKeyAppKey = "app_key";

    /** 内置事件名 */
    public static final String eventActive = "active";
    public static final String eventRole = "role";
    public static final String eventSdkDot = "sdkDot";
    public static final String eventSdkRunning = "sdkRuning";
    public static final String eventSdkRunError = "sdkRunError";
    public static final String eventGyroChange = "gyroChange";
    public static final String eventCacheDeviceInfo = "cacheDeviceInfo";
    public static final String eventRoleTask = "roleTask";
    public static final String eventTomorrowLogin = "tomorrow_login";
    public static final String eventNetworkSonar = "network_sonar";
}
