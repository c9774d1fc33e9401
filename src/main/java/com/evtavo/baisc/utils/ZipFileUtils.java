/*
 * Writes ZIP archives from files on disk using two recursive walkers. zipFolder archives one file
 * or directory tree with entry names relative to its parent folder, and it adds an entry for each
 * empty directory. The public zipFiles(Collection, File) archives a list of files or trees, naming
 * entries from each item's own name downward, and it writes nothing for empty directories. Both
 * open the target with FileOutputStream, which replaces any existing file. Both close the archive
 * stream in finally, so a failed walk still releases it.
 */
package com.evtavo.baisc.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


public class ZipFileUtils {
    private static final int BUFF_SIZE = 1024 * 1024; // 1M Byte
    private static FileInputStream inputStream;

    private static void zipFile(File resFile, ZipOutputStream zipout, String rootpath) throws IOException {
        // Appends the file name and adds a separator only when rootpath is blank-free text. For
        // example, "" with "a.txt" gives "a.txt", and "docs" with "a.txt" gives "docs/a.txt" where
        // the separator is '/'.
        rootpath = rootpath + (rootpath.trim().length() == 0 ? "" : File.separator) + resFile.getName();
        rootpath = new String(rootpath.getBytes("UTF-8"), "UTF-8");
        if (resFile.isDirectory()) {
            File[] fileList = resFile.listFiles();
            // listFiles returns null for a directory that cannot be read, and that directory is
            // then skipped. An empty directory also yields no entry in this walker.
            if (fileList != null) {
                for (File file : fileList) {
                    zipFile(file, zipout, rootpath);
                }
            }
        } else {
            // A fresh 1 MiB buffer is allocated for every file archived.
            byte[] buffer = new byte[BUFF_SIZE];
            BufferedInputStream in = new BufferedInputStream (new FileInputStream(resFile), BUFF_SIZE);
            try {
             // The entry is opened inside the try, so the input file is closed even when
             // putNextEntry throws. For example, a ZipException on a duplicate name occurs when
             // two listed items share a name.
             zipout.putNextEntry(new ZipEntry(rootpath));

            int realLength;
            while ((realLength = in.read(buffer)) != -1) {
                zipout.write(buffer, 0, realLength);
            }
            } finally {
            in.close();
            }
            zipout.flush();
            zipout.closeEntry();

        }
    }

    private static void zipFiles(String path, String fileName, ZipOutputStream zos) throws IOException {
        if (zos == null) {
            return;
        }
        // path already ends with a separator because zipFolder appends one, so plain concatenation
        // gives the full path, for example "/sdcard/" with "logs/x.txt".
        File file = new File(path + fileName);
        // Anything that is not a regular file goes to the directory branch, including a path that
        // no longer exists. For a missing path, list returns null and nothing is written.
        if (file.isFile()) {
            // Entry names are relative to the walk's base path, so the archive's top level is the
            // source folder's own name.
            ZipEntry zipEntry = new ZipEntry(fileName);
            FileInputStream inputStream = new FileInputStream(file);
            try {
            zos.putNextEntry(zipEntry);
            int len;
            byte[] buffer = new byte[1024 * 4];
            while ((len = inputStream.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
            } finally {
            inputStream.close();
            }
            zos.closeEntry();
        } else {
            String[] fileNames = file.list();
            if (fileNames != null) {
                // an empty directory still gets its own entry
                if (fileNames.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                    zos.putNextEntry(zipEntry);
                    zos.closeEntry();
                }
            }
            if (fileNames != null) {
                for (String string : fileNames) {
                    // Each recursive call keeps the same base path and lengthens fileName, so
                    // every entry nests under the top folder's name.
                    zipFiles(path, fileName + File.separator + string, zos);
                }
            }
        }
    }

    /**
     * For srcFileString "/sdcard/logs", the base becomes "/sdcard/" and every entry name starts
     * with "logs".
     */
    public static void zipFolder(String srcFileString, String zipFileString) throws IOException {
        ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFileString));
        try {
        // 创建ZIP
        File file = new File(srcFileString);
        // 压缩
        zipFiles(file.getParent() + File.separator, file.getName(), zipOutputStream);
        // finish writes the archive's central directory before close releases the underlying file.
        zipOutputStream.finish();
        } finally {
        zipOutputStream.close();
        }
    }


    /**
     * Any IOException goes to the caller (the Kotlin callers have no checked exception to catch).
     */
    public static void zipFiles(Collection<File> resFileList, File zipFile) throws IOException {
        // Writes are buffered with the same 1 MiB size used for reading each file.
        ZipOutputStream  zipout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), BUFF_SIZE));
        try {
        for (File resFile : resFileList) {
            // An empty root gives each listed item its bare name, so items from different folders
            // that share a name collide as duplicate entries.
            ZipFileUtils.zipFile(resFile, zipout, "");
        }
        } finally {
        zipout.close();
        }
    }
}
