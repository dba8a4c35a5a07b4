// Stand-in for RongCloud IMLib SavePathUtils, which no public registry serves.
// Returns the given directory's path, creating it if needed.
package io.rong.imlib.common;

import java.io.File;

public class SavePathUtils {
    public static String getSavePath(File dir) {
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
