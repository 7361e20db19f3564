package com.dalterio.module.trackcore.util;

import com.dalterio.framework.utils.CryptoUtils;

/**
 * The tracking cache's cipher: the SDK's own (CryptoUtils); decrypt gives "" for text it cannot
 * read.
 */
public class CipherUtils {

    public static String encrypt(String plain, String key) {
        return CryptoUtils.encrypt(plain, key);
    }

    public static String decrypt(String cipherText, String key) {
        return CryptoUtils.decrypt(cipherText, key);
    }
}
