// Stand-in for jeasonlzy OkGo (com.lzy.okgo), which no registry serves: folder and stream helpers.
package com.lzy.okgo.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public class IOUtils {
    public static boolean createFolder(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delFileOrFolder(child);
        return file.delete();
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
