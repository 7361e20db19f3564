package com.dalterio.module.trackcore.util;

import android.content.Context;

import com.dalterio.module.trackcore.config.PrefStore;

public class CryptoHelper {
    public static String decrypt(String str, String key) {
        return CipherUtils.decrypt(str, key);
    }

    /**
     * Reverses the character substitutions made by encryptUrlSafe, turning '_' back into '/' and
     * '-' back into '+', before decrypting.
     */
    public static String decryptUrlSafe(String encryptedContent, String key) {
        encryptedContent = encryptedContent.replaceAll("\\_", "/");
        encryptedContent = encryptedContent.replaceAll("\\-", "\\+");
        return CipherUtils.decrypt(encryptedContent, key);
    }

    public static String encrypt(String str, String key) {
        return CipherUtils.encrypt(str, key);
    }

    /**
     * Makes the cipher text usable in URLs: '=' is removed, '/' becomes '_' and '+' becomes '-'.
     */
    public static String encryptUrlSafe(String content, String key) {
        String str3 = CipherUtils.encrypt(content, key);
        return str3.replaceAll("\\=", "").replaceAll("\\/", "\\_").replaceAll("\\+", "\\-");
    }

    /**
     * The key is read from PrefStore on every call, so changing the stored app key changes the
     * result.
     */
    public static String decryptWithDeviceKey(Context c, String encryptedContent) {
        String key = PrefStore.getAppKey(c);
        return CipherUtils.decrypt(encryptedContent, key);
    }

    public static String encryptWithDeviceKey(Context c, String str) {
        String key = PrefStore.getAppKey(c);
        return CipherUtils.encrypt(str, key);
    }

    public static String decryptUrlSafeWithDeviceKey(Context c, String encryptedContent) {
        encryptedContent = encryptedContent.replaceAll("\\_", "/");
        encryptedContent = encryptedContent.replaceAll("\\-", "\\+");
        String key = PrefStore.getAppKey(c);
        return CipherUtils.decrypt(encryptedContent, key);
    }

    public static String encryptUrlSafeWithDeviceKey(Context c, String str) {
        String key = PrefStore.getAppKey(c);
        String str3 = CipherUtils.encrypt(str, key);
        return str3.replaceAll("\\=", "").replaceAll("\\/", "\\_").replaceAll("\\+", "\\-");
    }
}
