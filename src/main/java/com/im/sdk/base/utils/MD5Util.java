/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the 16-byte digest as 32 lower-case hex
 * characters. md5Encode16 cuts its shorter form out of that full string.
 */
package com.im.sdk.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 as lower-case hex.
 */
public class MD5Util {
    /** 32 hex characters. */
    public static String md5Encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff gives each byte as 0 to 255, and %02x pads it to exactly two
                // digits, so 16 bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The middle 16 hex characters of the 32. */
    public static String md5Encode16(String text) {
        // Characters 8 to 23 are digest bytes 4 through 11.
        return md5Encode(text).substring(8, 24);
    }
}
