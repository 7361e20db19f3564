/*
 * Computes the uppercase-hex MD5 of UTF-8 text and AES-CBC encrypts bytes into Base64 text; both
 * catch every exception and return a fixed value instead of throwing.
 */
package com.dalterio.open.common;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * MD5 摘要与 AES 加密
 */
public final class EncryptUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private EncryptUtils() {
    }

    /**
     * @return 大写十六进制 MD5，出错时为 ""
     */
    public static String encryptMD5ToString(String data) {
        if (data == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8"));
            // MD5 gives 16 bytes, so a successful result is 32 characters.
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // The mask undoes sign extension: byte 0xF0 shifts to -1 and masks to 15, printing
                // 'F' then '0'.
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0F];
                out[i * 2 + 1] = HEX[digest[i] & 0x0F];
            }
            return new String(out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * AES/CBC/PKCS5Padding（密钥 16/24/32 字节，iv 16 字节），结果为 Base64 文本，出错时为 null
     */
    public static String encryptAES2Base64String(byte[] data, byte[] key, byte[] iv) {
        try {
            // A new Cipher is made on each call, so concurrent callers share none.
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            // Padding rounds up to whole 16-byte blocks: 20 input bytes give 32 cipher bytes,
            // which become 44 Base64 characters.
            return Base64.encodeToString(cipher.doFinal(data), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
