package com.garvabex.parents.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files.
 */
public final class ZipUtil {

    private ZipUtil() {
    }

    /**
     * Unpacks zipPath into destDir (created when missing). Entries that would land outside destDir
     * are refused. False on any error.
     */
    public static boolean decompress(String zipPath, String destDir) {
        if (zipPath == null || destDir == null) {
            return false;
        }
        File dest = new File(destDir);
        if (!dest.exists() && !dest.mkdirs()) {
            return false;
        }
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipPath))) {
            String destCanonical = dest.getCanonicalPath() + File.separator;
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName());
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    if (!out.exists() && !out.mkdirs()) {
                        return false;
                    }
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists() && !parent.mkdirs()) {
                    return false;
                }
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    int len;
                    while ((len = zis.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                }
                zis.closeEntry();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
