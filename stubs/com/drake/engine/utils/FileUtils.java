// Stand-in for Engine's FileUtils (com.drake.engine.utils), not served by any registry: deletes a
// file.
package com.drake.engine.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes the file at filePath. Returns true when it is gone afterwards (also when it never
     * existed), false for a null/blank path, a directory, or a failed delete.
     */
    public static boolean deleteFile(String filePath) {
        if (filePath == null || filePath.trim().isEmpty()) return false;
        File file = new File(filePath);
        return !file.exists() || (file.isFile() && file.delete());
    }
}
