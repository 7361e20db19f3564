/*
 * Wraps CipherUtils encryption and decryption in four pairs of static helpers. Two pairs take the
 * key from the caller, and the other two read the app key from PrefStore on every call. The
 * URL-safe pairs swap the Base64 characters that are awkward in URLs after encrypting and swap
 * them back before decrypting.
 */
package com.dalterio.module.trackcore.util;

import android.content.Context;

import com.dalterio.module.trackcore.config.PrefStore;

public class CryptoHelper {
    public static String decrypt(String str, String key) {
        return CipherUtils.decrypt(str, key);
    }

    /**
     * Maps '_' back to '/' and '-' back to '+', undoing encryptUrlSafe. The '=' padding that
     * encryptUrlSafe strips is not added back here.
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
     * Strips '=' padding, then replaces '/' with '_' and '+' with '-'. For example, "ab+/c=="
     * becomes "ab-_c".
     */
    public static String encryptUrlSafe(String content, String key) {
        String cipherText = CipherUtils.encrypt(content, key);
        return cipherText.replaceAll("\\=", "").replaceAll("\\/", "\\_").replaceAll("\\+", "\\-");
    }

    /**
     * The key is looked up in PrefStore on each call, so a changed app key takes effect at once.
     */
    public static String decryptWithAppKey(Context c, String encryptedContent) {
        String key = PrefStore.getAppKey(c);
        return CipherUtils.decrypt(encryptedContent, key);
    }

    public static String encryptWithAppKey(Context c, String str) {
        String key = PrefStore.getAppKey(c);
        return CipherUtils.encrypt(str, key);
    }

    /**
     * The same character mapping as decryptUrlSafe, but with the stored app key.
     */
    public static String decryptUrlSafeWithAppKey(Context c, String encryptedContent) {
        encryptedContent = encryptedContent.replaceAll("\\_", "/");
        encryptedContent = encryptedContent.replaceAll("\\-", "\\+");
        String key = PrefStore.getAppKey(c);
        return CipherUtils.decrypt(encryptedContent, key);
    }

    /**
     * Encrypts with the stored app key and then applies the same URL-safe rewrite as
     * encryptUrlSafe.
     */
    public static String encryptUrlSafeWithAppKey(Context c, String str) {
        String key = PrefStore.getAppKey(c);
        String cipherText = CipherUtils.encrypt(str, key);
        return cipherText.replaceAll("\\=", "").replaceAll("\\/", "\\_").replaceAll("\\+", "\\-");
    }
}
