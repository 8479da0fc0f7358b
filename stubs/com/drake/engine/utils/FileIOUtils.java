// Stand-in for Engine's FileIOUtils (com.drake.engine.utils), not served by any registry: writes
// bytes to a file through a buffered stream.
package com.drake.engine.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class FileIOUtils {

    private FileIOUtils() {
    }

    /**
     * Replaces the file at filePath with the bytes, creating missing parent directories.
     * Returns false when the path or bytes are null or the write fails.
     */
    public static boolean writeFileFromBytesByStream(String filePath, byte[] bytes) {
        if (filePath == null || bytes == null) return false;
        File file = new File(filePath);
        File parent = file.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) return false;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file, false))) {
            out.write(bytes);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
