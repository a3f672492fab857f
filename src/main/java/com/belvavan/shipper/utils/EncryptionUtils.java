package com.belvavan.shipper.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digests for the older screens: passwords are sent as the MD5 of their text.
 */
public class EncryptionUtils {

    /**
     * MD5 in 32 lower-case hex digits, e.g. "123456" gives "e10adc3949ba59abbe56e057f20f883e".
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
