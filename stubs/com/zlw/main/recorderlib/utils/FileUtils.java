// Stand-in for ZlwAudioRecorder's FileUtils (com.github.zhaolewei:ZlwAudioRecorder is served by no registry here).
package com.zlw.main.recorderlib.utils;

import java.io.File;

public final class FileUtils {

    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
