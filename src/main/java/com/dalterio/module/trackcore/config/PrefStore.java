/*
 * Keeps a few values in one private SharedPreferences file named by SdkConstants.prefName, each
 * through a static getter and setter keyed by a SdkConstants constant. Getters reopen the file on
 * each call and return a default when the key is absent. Identifiers default to an empty string,
 * the run id to "0" and the gyro flag to true. Setters write through an editor with apply(), so
 * the new value is visible in memory at once while the disk write finishes in the background.
 * Callers must pass a Context each time, since nothing is cached here.
 */
package com.dalterio.module.trackcore.config;

import android.content.Context;
import android.content.SharedPreferences;

/** SharedPreferences 读写 */
public class PrefStore {

    public static String getDev(Context context) {
        return getString(context, SdkConstants.prefKeyDev, "");
    }

    public static void setDev(Context context, String dev) {
        putString(context, SdkConstants.prefKeyDev, dev);
    }

    public static String getDeviceMac(Context context) {
        return getString(context, SdkConstants.prefKeyDeviceMac, "");
    }

    public static void setDeviceMac(Context context, String mac) {
        putString(context, SdkConstants.prefKeyDeviceMac, mac);
    }

    public static String getDeviceImei(Context context) {
        return getString(context, SdkConstants.prefKeyDeviceImei, "");
    }

    public static void setDeviceImei(Context context, String imei) {
        putString(context, SdkConstants.prefKeyDeviceImei, imei);
    }

    public static String getDeviceAndroidId(Context context) {
        return getString(context, SdkConstants.prefKeyDeviceAndroidId, "");
    }

    public static void setDeviceAndroidId(Context context, String value) {
        putString(context, SdkConstants.prefKeyDeviceAndroidId, value);
    }

    public static String getDeviceOaid(Context context) {
        return getString(context, SdkConstants.prefKeyDeviceOaid, "");
    }

    public static void setDeviceOaid(Context context, String oaid) {
        putString(context, SdkConstants.prefKeyDeviceOaid, oaid);
    }

    public static String getSdkRunId(Context context) {
        // Defaults to "0" rather than the empty string the other identifier getters use, so a
        // first run reads as "0".
        return getString(context, SdkConstants.prefKeySdkRunId, "0");
    }

    public static void setSdkRunId(Context context, String value) {
        putString(context, SdkConstants.prefKeySdkRunId, value);
    }

    public static boolean isSdkGyro(Context context) {
        // Defaults to true, so the flag counts as on until setSdkGyro(context, false) has been
        // stored.
        return getBoolean(context, SdkConstants.prefKeySdkGyro, true);
    }

    public static void setSdkGyro(Context context, boolean open) {
        putBoolean(context, SdkConstants.prefKeySdkGyro, open);
    }

    public static String getAppKey(Context context) {
        return getString(context, SdkConstants.prefKeyAppKey, "");
    }

    public static void setAppKey(Context context, String appKey) {
        putString(context, SdkConstants.prefKeyAppKey, appKey);
    }

    private static String getString(Context context, String key, String defValue) {
        // All accessors share the single file named by prefName.
        return context.getSharedPreferences(SdkConstants.prefName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * apply() returns without waiting for the disk write and reports no failure, so a crash right
     * after may lose the value.
     */
    private static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SdkConstants.prefName, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Public, so other code can read any key in the same file; if that key holds a non-boolean
     * value, SharedPreferences throws ClassCastException instead of returning the default.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences(SdkConstants.prefName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor e = context.getSharedPreferences(SdkConstants.prefName, Context.MODE_PRIVATE).edit();
        e.putBoolean(key, value);
        e.apply();
    }
}
