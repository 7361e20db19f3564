package com.dalterio.framework.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.msdk.model.bean.AppBean;
import com.dalterio.open.common.EncryptUtils;
import com.dalterio.open.common.NetworkUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

/** Odd jobs of the SDK: asset config files, checks of the app and device, map texts, random text. */
public class SdkUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The asset .ini file as properties (UTF-8), or null when it can't be read. */
    public static Properties loadProperties(Context context, String assetName) {
        try (InputStream in = context.getAssets().open(assetName)) {
            Properties properties = new Properties();
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return properties;
        } catch (Exception e) {
            return null;
        }
    }

    /** The asset's text (UTF-8), or "" when it can't be read. */
    public static String readAssetFile(Context context, String path) {
        try {
            return readText(context.getAssets().open(path));
        } catch (Exception e) {
            return "";
        }
    }

    /** The stream's whole text (UTF-8); the stream is closed. */
    public static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * The own channel's genuine-app check on the app's sjoys_app.ini config: it passes only when the
     * config was read and names the app, channel, media and SDK version.
     */
    public static boolean isOfficialApp(Context context, AppBean appBean) {
        return appBean != null
                && !TextUtils.isEmpty(appBean.getApp_id())
                && !TextUtils.isEmpty(appBean.getCch_id())
                && !TextUtils.isEmpty(appBean.getMd_id())
                && !TextUtils.isEmpty(appBean.getSdk_version());
    }

    /** The tag the SDK's HTTP requests carry: SDK version, app package, Android release and an app-key digest. */
    public static String getSdkTag(Context context, String appKey) {
        String keyTag = TextUtils.isEmpty(appKey) ? "" : EncryptUtils.encryptMD5ToString(appKey).toLowerCase().substring(0, 8);
        return "RSDK/" + SdkPrefs.getSdkVersion(context) + " (" + context.getPackageName()
                + "; Android " + Build.VERSION.RELEASE + "; " + keyTag + ")";
    }

    /** Runtime permissions exist from Android 6 on. */
    public static boolean needsPermissionCheck(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M;
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    /** A SIM card is ready, which carrier one-click login needs. */
    public static boolean isDeviceReady(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** The class's new instance, or null when it is absent or can't be made. */
    public static Object createInstance(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Throwable e) {
            return null;
        }
    }

    /** A JSON object text as a map of its values as text; empty for null or bad text. */
    public static Map<String, String> stringToMap(String text) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(text)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /** The map as JSON object text. */
    public static String mapToString(HashMap<String, String> map) {
        return map == null ? "{}" : new JSONObject(map).toString();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /** 13812345678 -> 138****5678. */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String randomString(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
