package com.dalterio.framework.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalterio.framework.config.SdkPrefs;
import com.dalterio.framework.device.DeviceIdManager;
import com.dalterio.framework.utils.TimeUtils;
import com.dalterio.open.common.EncryptUtils;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Request params every call carries, URLs with query params and the language, and the params sign. */
public class LocaleUrlResolver {

    /**
     * Adds the app, channel, SDK, device, language and time params the server reads (values the
     * caller set stay) to the map itself and returns it.
     */
    public static HashMap<String, String> addCommonParams(Context context, HashMap<String, String> params) {
        putIfAbsent(params, "app_id", SdkPrefs.getAppId(context));
        putIfAbsent(params, "cch_id", SdkPrefs.getChannelId(context));
        putIfAbsent(params, "md_id", SdkPrefs.getMdId(context));
        putIfAbsent(params, "sdk_ver", SdkPrefs.getSdkVersion(context));
        putIfAbsent(params, "device_id", DeviceIdManager.getInstance().getDeviceId(context));
        putIfAbsent(params, "os", "android");
        putIfAbsent(params, "lang", language());
        putIfAbsent(params, "time", String.valueOf(TimeUtils.getTimestamp()));
        return params;
    }

    /** The common params plus the device facts init records. */
    public static HashMap<String, String> addInitParams(Context context, HashMap<String, String> params) {
        addCommonParams(context, params);
        putIfAbsent(params, "os_ver", Build.VERSION.RELEASE);
        putIfAbsent(params, "brand", Build.BRAND);
        putIfAbsent(params, "model", Build.MODEL);
        return params;
    }

    /** A web page's URL with the app's language added. */
    public static String resolve(Context context, String url) {
        if (TextUtils.isEmpty(url) || url.contains("lang=")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "lang=" + language();
    }

    /** The URL with the params appended as given (the caller encodes what needs it). */
    public static String resolve(String url, HashMap<String, String> params) {
        StringBuilder builder = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.append(separator).append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
            separator = '&';
        }
        return builder.toString();
    }

    /** The URL with the plain params URL-encoded and appended. */
    public static String buildUrl(String url, HashMap<String, String> params) {
        HashMap<String, String> encoded = new HashMap<>();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encoded.put(entry.getKey(), URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return resolve(url, encoded);
    }

    /**
     * Sign of the params: the trimmed non-empty values as key=value& in key order, then the app
     * key, MD5 in lowercase hex.
     */
    public static String sign(HashMap<String, String> params, String appKey) {
        String[] keys = params.keySet().toArray(new String[0]);
        Arrays.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(value.trim())) {
                builder.append(key).append('=').append(value.trim()).append('&');
            }
        }
        builder.append(appKey);
        return EncryptUtils.encryptMD5ToString(builder.toString()).toLowerCase();
    }

    private static String language() {
        return Locale.getDefault().toLanguageTag();
    }

    private static void putIfAbsent(HashMap<String, String> params, String key, String value) {
        if (!params.containsKey(key)) {
            params.put(key, value);
        }
    }
}
