// Stands in for Md5Util of Alibaba's push SDK (com.alibaba.sdk.android.ams), which no registry serves.
package com.alibaba.sdk.android.ams.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    private static final Md5Util instance = new Md5Util();

    public static Md5Util getInstance() {
        return instance;
    }

    /**
     * The MD5 of the text's UTF-8 bytes as 32 lowercase hex digits.
     */
    public String md5_32(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
