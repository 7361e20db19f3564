/*
 * Converts between strings or bytes and single-line Base64 text; String input is turned into UTF-8
 * bytes before encoding.
 */
package com.dalterio.open.common;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编解码（不换行）
 */
public final class EncodeUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private EncodeUtils() {
    }

    public static byte[] base64Encode(String input) {
        return Base64.encode(input.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * Malformed input throws IllegalArgumentException instead of returning null.
     */
    public static byte[] base64Decode(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
