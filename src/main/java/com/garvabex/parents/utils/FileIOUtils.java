package com.garvabex.parents.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes whole files.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * Replaces the file's content with content (UTF-8), creating the file when missing.
     */
    public static boolean writeFileFromString(String filePath, String content) {
        if (filePath == null || content == null) {
            return false;
        }
        File file = new File(filePath);
        if (!FileUtil.createOrExistsFile(file)) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(file, false)) {
            os.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
