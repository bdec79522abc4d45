/*
 * Hashes text or raw bytes with MD5 into lowercase hex.
 */
package com.bradaza.gcframework.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GCOpenIdUtil {

    // a stable id from the text: its MD5 in hex
    public static String toOpenId(String text) {
        return md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5Hex(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                // "%02x" writes each byte as two lowercase hex digits, with negative bytes shown
                // unsigned (0xff, not -1). The result is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
