/*
 * Null-tolerant readers over org.json's opt methods, so callers get defaults instead of a
 * JSONException.
 */
package com.dalterio.framework.utils;

import org.json.JSONObject;

/** Reads a key of a JSON object; a null object or a missing key gives "", 0, false or null. */
public class JsonUtils {

    public static String getString(JSONObject json, String key) {
        // isNull is true for a missing key and for JSON null, so both give "" instead of
        // optString's "null".
        if (json == null || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    public static String optString(JSONObject json, String key) {
        return getString(json, key);
    }

    public static int getInt(JSONObject json, String key) {
        // A missing key, or a value that can't be read as a number, gives 0.
        return json == null ? 0 : json.optInt(key, 0);
    }

    public static long getLong(JSONObject json, String key) {
        return json == null ? 0L : json.optLong(key, 0L);
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key, false);
    }

    public static JSONObject getJsonObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }
}
