/*
 * Computes a file's MD5 by streaming it in 8 KB blocks and encodes the 16-byte digest as 32
 * upper-case hex characters.
 */
package com.garvabex.parents.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as upper-case hex text.
 */
public final class MD5Util {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private MD5Util() {
    }

    /**
     * MD5 of the file's bytes, or "" when it cannot be read.
     */
    public static String getFileMD5ToString(String filePath) {
        if (filePath == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(filePath)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension. Byte 0xA7 (-89) shifted right gives -6, and masking
            // gives 10, which maps to 'A'. The low nibble, 7, maps to '7'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
