/*
 * Decodes Base64 text into a UTF-8 string and turns null, empty and undecodable input into an
 * empty string instead of an exception.
 */
package com.garvabex.impanel.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    private Base64Utils() {
    }

    /**
     * Base64 解码为 UTF-8 字符串；空串或无法解码时返回空串
     */
    public static String decodeToString(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
