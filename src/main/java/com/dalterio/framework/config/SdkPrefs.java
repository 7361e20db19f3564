/*
 * Keeps SDK settings and the login session as single SharedPreferences entries. Each getter
 * returns a fixed default when its key is absent, and each setter writes with apply. All access
 * goes through prefs, which opens the same private file on every call, so any Context of the app
 * sees the same values. The alias readers store nothing of their own; each calls the getter of the
 * key it shares. getAppVersion reads from the package manager and getImei from the device-id
 * chain, not from this file.
 */
package com.dalterio.framework.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.dalterio.framework.device.DeviceIdManager;

/**
 * The SDK's stored settings and session (SharedPreferences "rsdk_pref"). Where the code reads one
 * value under several names, the names below share one key: the own-channel flag (setSdkRastar,
 * isOwnChannel, isOfficialSdk), the channel id (setCchId, getChannelId) and the app key
 * (getCryptoKey, getSecretKey).
 */
public class SdkPrefs {

    /**
     * Renaming the file would leave every value written earlier under the old name.
     */
    private static final String PREF_NAME = "rsdk_pref";
    private static final String KEY_APP_ID = "app_id";
    /**
     * getAppKey, getCryptoKey and getSecretKey all read this key, so rewriting the app key changes
     * what all three return.
     */
    private static final String KEY_APP_KEY = "app_key";
    /**
     * getCchId and getChannelId both read this key.
     */
    private static final String KEY_CCH_ID = "cch_id";
    private static final String KEY_MD_ID = "md_id";
    private static final String KEY_SDK_VERSION = "sdk_version";
    private static final String KEY_FLOAT_WINDOW_LOCATION = "float_window_location";
    private static final String KEY_REQUEST_PERMISSIONS = "request_permissions";
    private static final String KEY_SDK_NODE_VERSION = "sdk_node_version";
    private static final String KEY_AUTO_REGISTER_VISITOR = "auto_register_visitor";
    private static final String KEY_ONE_KEY_LOGIN = "one_key_login";
    private static final String KEY_LAST_LOGIN_ACCOUNT = "last_login_account";
    private static final String KEY_LAST_LOGIN_ACCOUNT_UINFO = "last_login_account_uinfo";
    private static final String KEY_PWD = "pwd";
    /**
     * Stored as text: getSdkLoginTimes returns "0" until the first write, so a count has to be
     * parsed from text and written back as text.
     */
    private static final String KEY_SDK_LOGIN_TIMES = "sdk_login_times";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USER_VNAME = "user_vname";
    /**
     * first_init, first_login and support_auto_login read as true until written. Every other
     * boolean with a getter here reads false until written.
     */
    private static final String KEY_FIRST_INIT = "first_init";
    private static final String KEY_FIRST_LOGIN = "first_login";
    private static final String KEY_NEW_LOGIN = "new_login";
    private static final String KEY_BALL_SWITCH = "ball_switch";
    /**
     * Backs setSdkRastar and the three readers isSdkRastar, isOwnChannel and isOfficialSdk.
     */
    private static final String KEY_SDK_RASTAR = "sdk_rastar";
    private static final String KEY_SDK_TEST = "sdk_test";
    private static final String KEY_USER_PROTOCOL = "user_protocol";
    private static final String KEY_VISITOR = "visitor";
    private static final String KEY_SUPPORT_AUTO_LOGIN = "support_auto_login";

    /**
     * Returns "" rather than null when no app id has been stored.
     */
    public static String getAppId(Context context) {
        return getString(context, KEY_APP_ID, "");
    }

    /**
     * Writing null removes the entry, so the next getAppId returns "" again.
     */
    public static void setAppId(Context context, String value) {
        putString(context, KEY_APP_ID, value);
    }

    public static String getAppKey(Context context) {
        return getString(context, KEY_APP_KEY, "");
    }

    public static void setAppKey(Context context, String value) {
        putString(context, KEY_APP_KEY, value);
    }

    public static String getCchId(Context context) {
        return getString(context, KEY_CCH_ID, "");
    }

    public static void setCchId(Context context, String value) {
        putString(context, KEY_CCH_ID, value);
    }

    public static String getMdId(Context context) {
        return getString(context, KEY_MD_ID, "");
    }

    public static void setMdId(Context context, String value) {
        putString(context, KEY_MD_ID, value);
    }

    public static String getSdkVersion(Context context) {
        return getString(context, KEY_SDK_VERSION, "");
    }

    public static void setSdkVersion(Context context, String value) {
        putString(context, KEY_SDK_VERSION, value);
    }

    public static void setFloatWindowLocation(Context context, String value) {
        putString(context, KEY_FLOAT_WINDOW_LOCATION, value);
    }

    public static void setRequestPermissions(Context context, String value) {
        putString(context, KEY_REQUEST_PERMISSIONS, value);
    }

    public static void setSdkNodeVersion(Context context, String value) {
        putString(context, KEY_SDK_NODE_VERSION, value);
    }

    public static void setAutoRegisterVisitor(Context context, String value) {
        putString(context, KEY_AUTO_REGISTER_VISITOR, value);
    }

    public static void setOneKeyLogin(Context context, String value) {
        putString(context, KEY_ONE_KEY_LOGIN, value);
    }

    public static String getLastLoginAccount(Context context) {
        return getString(context, KEY_LAST_LOGIN_ACCOUNT, "");
    }

    public static void setLastLoginAccount(Context context, String value) {
        putString(context, KEY_LAST_LOGIN_ACCOUNT, value);
    }

    public static String getLastLoginAccountUinfo(Context context) {
        return getString(context, KEY_LAST_LOGIN_ACCOUNT_UINFO, "");
    }

    public static void setLastLoginAccountUinfo(Context context, String value) {
        putString(context, KEY_LAST_LOGIN_ACCOUNT_UINFO, value);
    }

    public static void setPwd(Context context, String value) {
        putString(context, KEY_PWD, value);
    }

    public static String getSdkLoginTimes(Context context) {
        return getString(context, KEY_SDK_LOGIN_TIMES, "0");
    }

    public static void setSdkLoginTimes(Context context, String value) {
        putString(context, KEY_SDK_LOGIN_TIMES, value);
    }

    public static String getToken(Context context) {
        return getString(context, KEY_TOKEN, "");
    }

    public static void setToken(Context context, String value) {
        putString(context, KEY_TOKEN, value);
    }

    public static String getUserId(Context context) {
        return getString(context, KEY_USER_ID, "");
    }

    public static void setUserId(Context context, String value) {
        putString(context, KEY_USER_ID, value);
    }

    public static String getUsername(Context context) {
        return getString(context, KEY_USERNAME, "");
    }

    public static void setUsername(Context context, String value) {
        putString(context, KEY_USERNAME, value);
    }

    public static void setUserVname(Context context, String value) {
        putString(context, KEY_USER_VNAME, value);
    }

    public static boolean isFirstInit(Context context) {
        // Reads true on a fresh install or after the file is cleared, until setFirstInit(false) is
        // written.
        return getBoolean(context, KEY_FIRST_INIT, true);
    }

    public static void setFirstInit(Context context, boolean value) {
        putBoolean(context, KEY_FIRST_INIT, value);
    }

    public static boolean isFirstLogin(Context context) {
        return getBoolean(context, KEY_FIRST_LOGIN, true);
    }

    public static void setFirstLogin(Context context, boolean value) {
        putBoolean(context, KEY_FIRST_LOGIN, value);
    }

    public static void setNewLogin(Context context, boolean value) {
        putBoolean(context, KEY_NEW_LOGIN, value);
    }

    public static void setBallSwitch(Context context, boolean value) {
        putBoolean(context, KEY_BALL_SWITCH, value);
    }

    public static boolean isSdkRastar(Context context) {
        return getBoolean(context, KEY_SDK_RASTAR, false);
    }

    public static void setSdkRastar(Context context, boolean value) {
        putBoolean(context, KEY_SDK_RASTAR, value);
    }

    public static boolean isSdkTest(Context context) {
        return getBoolean(context, KEY_SDK_TEST, false);
    }

    public static void setSdkTest(Context context, boolean value) {
        putBoolean(context, KEY_SDK_TEST, value);
    }

    public static boolean isUserProtocol(Context context) {
        return getBoolean(context, KEY_USER_PROTOCOL, false);
    }

    public static void setUserProtocol(Context context, boolean value) {
        putBoolean(context, KEY_USER_PROTOCOL, value);
    }

    public static boolean isVisitor(Context context) {
        return getBoolean(context, KEY_VISITOR, false);
    }

    public static void setVisitor(Context context, boolean value) {
        putBoolean(context, KEY_VISITOR, value);
    }

    public static boolean isSupportAutoLogin(Context context) {
        // Defaults to true, so auto login counts as supported until the key holds false.
        return getBoolean(context, KEY_SUPPORT_AUTO_LOGIN, true);
    }

    /** The own-channel flag, as written by setSdkRastar. */
    public static boolean isOwnChannel(Context context) {
        return isSdkRastar(context);
    }

    public static boolean isOfficialSdk(Context context) {
        // Reads the same stored flag as isSdkRastar and isOwnChannel, so the three always agree.
        return isSdkRastar(context);
    }

    public static String getChannelId(Context context) {
        // Reads the same cch_id entry that setCchId writes.
        return getCchId(context);
    }

    /** The key the login fields and u_info are encrypted with: the app key. */
    public static String getCryptoKey(Context context) {
        return getAppKey(context);
    }

    /** The key stored accounts are encrypted with: the app key. */
    public static String getSecretKey(Context context) {
        return getAppKey(context);
    }

    /** The game's version name, read from its package. */
    public static String getAppVersion(Context context) {
        try {
            // Flag 0 asks for no extra package data; only versionName is used.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A package without a versionName gives "", and so does any lookup failure in the
            // catch below.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        // Delegates through DeviceIdManager to the track core's DeviceIdProvider; nothing is
        // stored in this file.
        return DeviceIdManager.getInstance().getImei(context);
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file to this app. The platform returns the same instance for the
        // same name within a process, so a value written with apply is visible to the next read at
        // once.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key, String defValue) {
        // The default comes back only when the key is absent; a stored "" is returned as "". A key
        // that holds another type throws ClassCastException.
        return prefs(context).getString(key, defValue);
    }

    private static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, without reporting
        // whether the write succeeded.
        prefs(context).edit().putString(key, value).apply();
    }

    private static boolean getBoolean(Context context, String key, boolean defValue) {
        // Follows the same default rule as getString.
        return prefs(context).getBoolean(key, defValue);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
