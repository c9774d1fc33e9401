package com.renvenix.diagnosemodule.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File copies of the diagnosis module: one file, or the named native libraries (.so) of a folder into the run
 * folder; findAllSoFile lists the .so files of a folder tree into list. Methods return 0 on success, -1 on failure.
 */
public class CopyFile {

    /** The .so paths findAllSoFile found. */
    public static List<String> list = new ArrayList<>();

    /** Copies fromFile to toFile (its folder made if missing). */
    public static int CopySdcardFile(String fromFile, String toFile) {
        File target = new File(toFile);
        if (target.getParentFile() != null && !target.getParentFile().exists()) {
            target.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Copies the libraries named in specLibNames (file names) from fromDir into toDir; all must copy. */
    public static int copySpecNameSo(String fromDir, String toDir, List<String> specLibNames) {
        File[] files = new File(fromDir).listFiles();
        if (files == null) {
            return -1;
        }
        for (File file : files) {
            if (file.isFile() && (specLibNames.isEmpty() ? file.getName().endsWith(".so") : specLibNames.contains(file.getName()))) {
                if (CopySdcardFile(file.getPath(), new File(toDir, file.getName()).getPath()) != 0) {
                    return -1;
                }
            }
        }
        for (String name : specLibNames) {
            if (!new File(fromDir, name).isFile()) {
                return -1;
            }
        }
        return 0;
    }

    /** Adds every .so file under dir (recursively) to list. */
    public static void findAllSoFile(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                findAllSoFile(file.getPath());
            } else if (file.getName().endsWith(".so")) {
                list.add(file.getPath());
            }
        }
    }
}
