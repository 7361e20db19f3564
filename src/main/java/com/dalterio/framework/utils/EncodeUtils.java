package com.dalterio.framework.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Text made safe to carry inside JSON and URLs (a third-party nickname): Base64 of its UTF-8 bytes. */
public class EncodeUtils {

    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
