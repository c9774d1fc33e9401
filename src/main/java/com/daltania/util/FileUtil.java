/*
 * Static helpers for local files: recursive copy and delete, listing the file paths under a
 * directory, reading whole files as bytes, text or lines, writing or appending bytes, gzip
 * compression, and string-level parsing of paths, names, extensions and URL file names. Copy,
 * delete and listing each hand off to one private recursive worker that walks the tree depth-first
 * with an optional FilenameFilter and returns a count or a list. Most extension tests lowercase
 * the extension and look it up as a delimiter-wrapped token inside one string. Reading hands
 * stream draining to StreamUtil, and most public overloads only turn String paths into File
 * objects or fill in defaults before calling the File version. The class has no fields besides its
 * static finals.
 */
package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.CopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

import unnamed.MiscHelpers;

public class FileUtil {

    /**
     * Chunk size for the read/write loop in toGzipFile; each read moves at most 8192 bytes.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * Leading and trailing commas let a lookup of ",.ext," match only a whole entry, so ".z" does
     * not match inside ".bz" or ".7z".
     */
    private static final String COMPRESS_FILE_EXTS = ",.7z,.rar,.zip,.gz,.tar,.bz,.bz2,.z,";

    /**
     * 1024^4 = 1,099,511,627,776 bytes. readFileLines and addContentToFile refuse files longer
     * than this.
     */
    public final static long FILE_MAX = 1024L * 1024L * 1024L * 1024L;

    /**
     * Same comma-wrapped layout as COMPRESS_FILE_EXTS, searched by isImage with ",.ext,".
     */
    private static final String IMAGE_FILE_EXTS = ",.png,.gif,.jpg,.jpeg,.bmp,.svg,.webp,.tiff,";

    /**
     * Prefix for the log messages written by deleteDirectoryAndFile.
     */
    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * Compared with SYSTEM_SEPARATOR by isSystemWindows.
     */
    private static final char WINDOWS_SEPARATOR = '\\';

    private static final Log LOG = LogFactory.getLogger(FileUtil.class);

    public static final byte[] MAGIC_NUMBER_CLASS = new byte[]{(byte) 0xCA, (byte) 0xFE, (byte) 0xBA, (byte) 0xBE};

    public static final byte[] MAGIC_NUMBER_ZIP = "PK".getBytes();

    public static final byte[] MAGIC_NUMBER_RAR = "Rar".getBytes();

    /**
     * Only static members exist, so no instance is ever needed.
     */
    private FileUtil() {
    }

    public static void addContentToFile(String filePath, byte[] content) throws IOException {
        addContentToFile(new File(filePath), content, true);
    }

    public static int copy(String sourceFilePath, String destFilePath) throws IOException {
        return copy(new File(sourceFilePath), new File(destFilePath));
    }

    /**
     * Returns the number of files copied plus the number of directories visited; a directory
     * holding two accepted files gives 1 + 1 + 1 = 3. A missing source, or a source file the
     * filter rejects, falls into the directory branch, where listFiles returns null, so 0 is
     * returned and nothing is created at the destination. The filter is also handed to listFiles,
     * so it decides which subdirectories are entered.
     */
    private static int copyDirectoryAndFile(File sourceFile, File destFile, FilenameFilter fileFilter) throws IOException {
        String sourceFilePath = sourceFile.getCanonicalPath();
        String destFilePath = destFile.getCanonicalPath();
        // Lowercasing on Windows makes the nesting test below case-insensitive there.
        if (isSystemWindows()) {
            sourceFilePath = sourceFilePath.toLowerCase(Locale.US);
            destFilePath = destFilePath.toLowerCase(Locale.US);
        }
        // Appending the separator to both paths makes "/a/bc" not count as inside "/a/b", while
        // "/a/b/c" and "/a/b" itself do, so copying a directory into itself or onto itself is
        // refused before any write. The test runs again at every level of recursion.
        if ((destFilePath + File.separator).startsWith(sourceFilePath + File.separator)) {
            throw new IllegalArgumentException(MiscHelpers.concatFour("destFilePath.startsWith(sourceFilePath) sourceFilePath=", sourceFilePath, " destFilePath=", destFilePath));
        }
        int result = 0;
        if (sourceFile.isFile() && (fileFilter == null || fileFilter.accept(sourceFile, sourceFile.getName()))) {
            File parentFile = destFile.getParentFile();
            if (parentFile != null && (!parentFile.isDirectory())) {
                parentFile.mkdirs();
            }
            // Files.copy with no CopyOption throws FileAlreadyExistsException when the target
            // exists, so an existing destination file is removed first.
            if (destFile.isFile()) {
                destFile.delete();
            }
            java.nio.file.Files.copy(sourceFile.toPath(), destFile.toPath(), new CopyOption[0]);
            result = 1;
        } else {
            File[] files = fileFilter == null ? sourceFile.listFiles() : sourceFile.listFiles(fileFilter);
            if (files == null) {
                return result;
            }
            // A destination directory is created even when it ends up with no accepted children.
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            int length = files.length;
            for (int index = 0; index < length; index++) {
                result += copyDirectoryAndFile(files[index], new File(destFile, files[index].getName()), fileFilter);
            }
            // Counts this directory itself after its children.
            result++;
        }
        return result;
    }

    public static void createFile(String filePath) throws IOException {
        createFile(new File(filePath), null);
    }

    public static int delete(String filePath) {
        return deleteDirectoryAndFile(new File(filePath), null);
    }

    /**
     * Returns how many files and directories were removed; a null or missing path gives 0. A file
     * the filter rejects reaches the directory branch, where listFiles gives null, so it is left
     * in place and 0 is returned.
     */
    private static int deleteDirectoryAndFile(File sourceFile, FilenameFilter fileFilter) {
        if (sourceFile == null || (!sourceFile.exists())) {
            return 0;
        }
        int result = 0;
        if (sourceFile.isFile() && (fileFilter == null || fileFilter.accept(sourceFile, sourceFile.getName()))) {
            if (sourceFile.delete()) {
                result = 1;
            } else {
                LOG.error(TAG + ".deleteDirectoryAndFile: DeleteFileFail file=" + sourceFile);
            }
        } else {
            File[] files = fileFilter == null ? sourceFile.listFiles() : sourceFile.listFiles(fileFilter);
            if (files == null) {
                return result;
            }
            int length = files.length;
            for (int index = 0; index < length; index++) {
                result += deleteDirectoryAndFile(files[index], fileFilter);
            }
            // Re-lists without the filter, so a directory that still holds entries the filter
            // skipped is kept. Example: a directory with a.txt and b.log and a filter accepting
            // only .txt deletes a.txt, keeps the directory, logs an error and returns 1.
            int listFilesLength = sourceFile.listFiles().length;
            if (listFilesLength > 0) {
                LOG.error(TAG + ".deleteDirectoryAndFile: DeleteDirectoryFail listFilesLength=" + listFilesLength + " file=" + sourceFile);
            } else {
                if (sourceFile.delete()) {
                    result++;
                } else {
                    LOG.error(TAG + ".deleteDirectoryAndFile: DeleteDirectoryFail file=" + sourceFile);
                }
            }
        }
        return result;
    }

    /**
     * Returns null for anything that is not a regular file. The stream opened here is not closed
     * in this method; it goes to StreamUtil.getBytes with maxLength and the flag true.
     */
    public static byte[] getBytes(File file, int maxLength) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
        return StreamUtil.getBytes(inputStream, maxLength, true);
    }

    /**
     * Returns the extension with its dot: "a.tar.gz" gives ".gz", while "name." and "README" give
     * "". The dot is searched for in the whole trimmed string, so callers such as getFileNameNoExt
     * and getFileExtFromUrl cut off the directory part first.
     */
    public static String getFileExt(String filePath) {
        if (StrUtil.isBlank(filePath)) {
            return "";
        }
        filePath = filePath.trim();
        int lastIndexOf = filePath.lastIndexOf(".");
        if (lastIndexOf < 0) {
            return "";
        } else {
            if (filePath.endsWith(".")) {
                return "";
            }
            return filePath.substring(lastIndexOf, filePath.length());
        }
    }

    /**
     * The query and fragment are dropped before the extension is taken: "/p/a.png?v=2#top" gives
     * "a.png", then ".png".
     */
    public static String getFileExtFromUrl(String fileUrl) {
        String fileName = getFileNameFromUrl(fileUrl);
        String fileExt = getFileExt(fileName);
        return fileExt;
    }

    /**
     * A forward slash wins; the backslash is tried only when there is no forward slash at all, so
     * "a/b\c" gives "b\c" and "a\b\c" gives "c". A path ending in a separator gives "".
     */
    public static String getFileName(String filePath) {
        if (StrUtil.isBlank(filePath)) {
            return "";
        }
        filePath = filePath.trim();
        int lastIndexOf = filePath.lastIndexOf("/");
        if (lastIndexOf < 0) {
            lastIndexOf = filePath.lastIndexOf("\\");
        }
        if (lastIndexOf < 0) {
            return filePath;
        }
        if ((lastIndexOf + 1) >= filePath.length()) {
            return "";
        }
        return filePath.substring(lastIndexOf + 1, filePath.length());
    }

    public static String getFileNameFromUrl(String fileUrl) {
        String fileName = getFileName(fileUrl);
        // Everything from the first '?' is dropped, then everything from the first '#' in what
        // remains.
        int indexOf = fileName.indexOf('?');
        if (indexOf >= 0) {
            fileName = fileName.substring(0, indexOf);
        }
        indexOf = fileName.indexOf('#');
        if (indexOf >= 0) {
            fileName = fileName.substring(0, indexOf);
        }
        return fileName;
    }

    /**
     * Example: "dir/report.final.pdf" gives the name "report.final.pdf", the extension ".pdf", and
     * then "report.final"; a name without an extension comes back whole.
     */
    public static String getFileNameNoExt(String filePath) {
        if (filePath == null) {
            return "";
        }
        String fileName = getFileName(filePath);
        String extTemp = getFileExt(fileName);
        if ("".equals(extTemp)) {
            return fileName;
        }
        int length = fileName.length() - extTemp.length();
        return fileName.substring(0, length);
    }

    public static List<String> getFilePathList(String fileOrDirectoryPath) {
        return getFilePathList(new File(fileOrDirectoryPath));
    }

    public static List<String> getFilePathList(String fileOrDirectoryPath, String[] extAllowedArr) {
        return getFilePathList(new File(fileOrDirectoryPath), extAllowedArr);
    }

    public static List<String> getFilePathList(String fileOrDirectoryPath, String[] extAllowedArr, int maxLevel) {
        return getFilePathList(new File(fileOrDirectoryPath), extAllowedArr, maxLevel);
    }

    /**
     * Recursive worker behind the getFilePathList overloads. Paths are canonical and passed
     * through PathUtil.backSlashToSlash. A path that is missing, or that is a file rather than a
     * directory (listFiles gives null), gives an empty list. A file whose canonical path throws is
     * skipped silently.
     */
    private static List<String> getFilePathListCore(File fileOrDirectory, FilenameFilter fileFilter, int maxLevel, int currentLevel) {
        if (!fileOrDirectory.exists()) {
            return Collections.emptyList();
        } else {
            List<String> filePathList = new ArrayList<>();
            // The filter is applied here to the directory's entries and again below to each file,
            // where the file itself is passed as the dir argument.
            File[] files = fileFilter == null ? fileOrDirectory.listFiles() : fileOrDirectory.listFiles(fileFilter);
            final int filesLength = files == null ? 0 : files.length;
            // Level 1 means the direct children of the starting directory. maxLevel 1 lists only
            // those children; maxLevel 0 returns an empty list.
            currentLevel++;
            if (currentLevel > maxLevel) {
                return filePathList;
            }
            for (int index = 0; index < filesLength; index++) {
                if (files[index].isFile()) {
                    if (fileFilter == null || fileFilter.accept(files[index], files[index].getName()) == true) {
                        try {
                            String fileCanonicalPath = files[index].getCanonicalPath();
                            fileCanonicalPath = PathUtil.backSlashToSlash(fileCanonicalPath);
                            filePathList.add(fileCanonicalPath);
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // With a filter, directories are never listed themselves, only searched.
                    if (fileFilter == null) {
                        String[] subFileNameArr = files[index].list();
                        // Without a filter, a directory is reported itself only when it is empty,
                        // cannot be listed, or sits at the deepest allowed level. It gets a
                        // trailing separator so callers can tell it from a file.
                        if (subFileNameArr == null || subFileNameArr.length <= 0 || currentLevel == maxLevel) {
                            try {
                                String fileCanonicalPath = files[index].getCanonicalPath();
                                if (fileCanonicalPath.endsWith(File.separator) == false) {
                                    fileCanonicalPath += File.separator;
                                }
                                fileCanonicalPath = PathUtil.backSlashToSlash(fileCanonicalPath);
                                filePathList.add(fileCanonicalPath);
                            } catch (Exception e) {
                            }
                        }
                    }
                    // A directory is searched even when it was just reported, but at the deepest
                    // level the nested call goes past maxLevel and returns an empty list.
                    List<String> subList = getFilePathListCore(files[index], fileFilter, maxLevel, currentLevel);
                    filePathList.addAll(subList);
                }
            }
            return filePathList;
        }
    }

    /**
     * Returns everything up to and including the last separator, using the same
     * forward-slash-first rule as getFileName: "a/b/c.txt" gives "a/b/". A bare name and a path
     * ending in a separator both give "".
     */
    public static String getPath(String filePath) {
        if (StrUtil.isBlank(filePath)) {
            return "";
        }
        filePath = filePath.trim();
        int lastIndexOf = filePath.lastIndexOf("/");
        if (lastIndexOf < 0) {
            lastIndexOf = filePath.lastIndexOf("\\");
        }
        if (lastIndexOf < 0) {
            return "";
        }
        if ((lastIndexOf + 1) >= filePath.length()) {
            return "";
        } else {
            return filePath.substring(0, (lastIndexOf + 1));
        }
    }

    /**
     * Accepts a full name or a bare extension: "Backup.TAR.GZ" is cut to ".gz" and "zip" becomes
     * ".zip", and both match. Only the last extension counts, so "x.tar.gz" is matched as ".gz".
     */
    public static boolean isCompressedFile(String fileName) {
        if (StrUtil.isBlank(fileName) || ".".equals(fileName)) {
            return false;
        }
        int index = fileName.lastIndexOf('.');
        if (index >= 0) {
            fileName = fileName.substring(index);
        }
        if (fileName.startsWith(".") == false) {
            fileName = "." + fileName;
        }
        fileName = fileName.toLowerCase(Locale.US);
        String imageFileExts = COMPRESS_FILE_EXTS;
        boolean result = imageFileExts.contains("," + fileName + ",");
        return result;
    }

    /**
     * Joins the types with commas, leaving a trailing comma: {"png","jpg"} becomes "png,jpg,",
     * which the String overload splits on ','. A null or empty array throws NullPointerException.
     */
    public static boolean isFileType(String filePath, String[] typeArr) {
        if (typeArr == null || typeArr.length < 1) {
            throw new NullPointerException("typeArr == null || typeArr.length < 1");
        }
        StringBuilder sb = new StringBuilder();
        for (String item : typeArr) {
            sb.append(item).append(",");
        }
        return isFileType(filePath, sb.toString());
    }

    /**
     * The delimiter is the first of ',', '|', the full-width comma '，' or '^' found in types; with
     * none of them a single type is assumed and commas are used. Dots are removed from types, so
     * ".png" and "png" act the same. Both sides are lowercased and wrapped in the delimiter so
     * only whole tokens match: "photo.PNG" against "jpg|png" tests "|png|" inside "|jpg|png|" and
     * returns true. A null or empty types throws NullPointerException; a path with no extension
     * returns false.
     */
    public static boolean isFileType(String filePath, String types) {
        if (types == null || types.equals("")) {
            throw new NullPointerException("types == null || types.equals(\"\")");
        }
        String fileType = getFileExt(filePath);
        if (fileType.equals("")) {
            return false;
        }
        if (fileType.startsWith(".")) {
            fileType = fileType.substring(1);
        }
        types = types.replaceAll("\\.", "");
        String type_str;
        String file_type_str;
        if (types.indexOf(",") > -1) {
            type_str = "," + types.toLowerCase(Locale.US) + ",";
            file_type_str = "," + fileType.toLowerCase(Locale.US) + ",";
        } else if (types.indexOf("|") > -1) {
            type_str = "|" + types.toLowerCase(Locale.US) + "|";
            file_type_str = "|" + fileType.toLowerCase(Locale.US) + "|";
        } else if (types.indexOf("，") > -1) {
            type_str = "，" + types.toLowerCase(Locale.US) + "，";
            file_type_str = "，" + fileType.toLowerCase(Locale.US) + "，";
        } else if (types.indexOf("^") > -1) {
            type_str = "^" + types.toLowerCase(Locale.US) + "^";
            file_type_str = "^" + fileType.toLowerCase(Locale.US) + "^";
        } else {
            type_str = "," + types.toLowerCase(Locale.US) + ",";
            file_type_str = "," + fileType.toLowerCase(Locale.US) + ",";
        }
        if (type_str.indexOf(file_type_str) > -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Expects a bare extension such as "png" or ".PNG" and does not cut one out of a full name, so
     * "a.png" is looked up as ".a.png" and gives false. isWebInnerFileType cuts the extension out
     * before calling it.
     */
    public static boolean isImage(String fileName) {
        if (StrUtil.isBlank(fileName) || ".".equals(fileName)) {
            return false;
        }
        if (fileName.startsWith(".") == false) {
            fileName = "." + fileName;
        }
        fileName = fileName.toLowerCase(Locale.US);
        String imageFileExts = IMAGE_FILE_EXTS;
        boolean result = imageFileExts.contains("," + fileName + ",");
        return result;
    }

    public static boolean isSystemWindows() {
        return SYSTEM_SEPARATOR == WINDOWS_SEPARATOR;
    }

    /**
     * True for the image extensions in IMAGE_FILE_EXTS and for .css and .ttf, in any case. Like
     * isCompressedFile, it accepts either a full name or a bare extension.
     */
    public static boolean isWebInnerFileType(String fileName) {
        if (StrUtil.isBlank(fileName) || ".".equals(fileName)) {
            return false;
        }
        int index = fileName.lastIndexOf('.');
        if (index >= 0) {
            fileName = fileName.substring(index);
        }
        if (fileName.startsWith(".") == false) {
            fileName = "." + fileName;
        }
        boolean result = isImage(fileName);
        if (!result) {
            if (".css".equalsIgnoreCase(fileName)) {
                return true;
            }
            if (".ttf".equalsIgnoreCase(fileName)) {
                return true;
            }
        }
        return result;
    }

    public static byte[] readFileBytes(String filePath) throws IOException {
        return readFileBytes(new File(filePath));
    }

    /**
     * A non-file path gives null, as in getBytes; maxLength is passed on to StreamUtil.getBytes.
     */
    public static byte[] readFileBytes(String filePath, int maxLength) throws IOException {
        return getBytes(new File(filePath), maxLength);
    }

    public static byte[] readFileBytes(File file) throws IOException {
        return getBytes(file);
    }

    public static byte[] readFileBytes(File file, final int maxLength) throws IOException {
        return getBytes(file, maxLength);
    }

    /**
     * A blank charset name falls back to StrUtil.CHAR_SET. An unknown name makes Charset.forName
     * throw before the file is touched.
     */
    public static String readFileContent(String filePath, String charsetName) throws IOException {
        Charset charset = StrUtil.isBlank(charsetName) ? StrUtil.CHAR_SET : Charset.forName(charsetName);
        return readFileContent(new File(filePath), charset);
    }

    public static String readFileContent(File file) throws IOException {
        return readFileContent(file, StrUtil.CHAR_SET);
    }

    /**
     * Returns null when the path is not a regular file or when StreamUtil.getBytes returns null,
     * and "" for an empty file. A null charset falls back to StrUtil.CHAR_SET.
     */
    public static String readFileContent(File file, Charset charset) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
        byte[] contentBytes = StreamUtil.getBytes(inputStream, true);
        if (contentBytes == null) {
            return null;
        }
        if (contentBytes.length <= 0) {
            return "";
        }
        if (charset == null) {
            return new String(contentBytes, StrUtil.CHAR_SET);
        } else {
            return new String(contentBytes, charset);
        }
    }

    public static List<String> readFileLines(String filePath) throws IOException {
        return readFileLines(new File(filePath));
    }

    public static List<String> readFileLines(String filePath, String charsetName) throws IOException {
        Charset charset = StrUtil.isBlank(charsetName) ? StrUtil.CHAR_SET : Charset.forName(charsetName);
        return readFileLines(new File(filePath), charset);
    }

    public static List<String> readFileLines(File file) throws IOException {
        return readFileLines(file, StrUtil.CHAR_SET);
    }

    /**
     * Unlike readFileContent, a path that is not a regular file throws IllegalArgumentException
     * instead of returning null. Lines come back without their terminators, as
     * BufferedReader.readLine splits on \n, \r or \r\n.
     */
    public static List<String> readFileLines(File file, Charset charset) throws IOException {
        if (!file.isFile()) {
            throw new IllegalArgumentException("!file.isFile()");
        }
        if (file.length() > FileUtil.FILE_MAX) {
            String canonicalFilePath = file.getCanonicalPath();
            throw new RuntimeException(canonicalFilePath + " too big," + (file.length() / (1024 * 1024)) + "MB FILE_MAX=" + ((1024 * 1024) + "MB"));
        }
        // 500 is only the starting capacity; the list grows as needed.
        List<String> result = new ArrayList<String>(500);
        if (charset == null) {
            charset = StrUtil.CHAR_SET;
        }
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, charset);
            bufferedReader = new BufferedReader(inputStreamReader);
            String lineStr = null;
            while ((lineStr = bufferedReader.readLine()) != null) {
                result.add(lineStr);
            }
        } finally {
            // The nested finally blocks make sure that a failure while closing the reader still
            // lets the stream close; errors from these closes are dropped, so only read errors
            // reach the caller.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
            } finally {
                try {
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                } catch (IOException e) {
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Writes a gzip copy of sourceFile into gzipFile, replacing any content gzipFile had. A null
     * gzipFile fails at getCanonicalPath.
     */
    public static void toGzipFile(File sourceFile, File gzipFile) throws IOException {
        if (sourceFile == null) {
            throw new NullPointerException("file == null");
        }
        if (sourceFile.isDirectory()) {
            throw new IllegalArgumentException("file.isDirectory()");
        }
        final String sourceFilePath = sourceFile.getCanonicalPath();
        final String gzipFilePath = gzipFile.getCanonicalPath();
        // Opening the FileOutputStream would truncate the source before it is read, so the same
        // file is refused; the test ignores case on every platform.
        if (sourceFilePath.equalsIgnoreCase(gzipFilePath)) {
            throw new IllegalArgumentException(MiscHelpers.concatFour("toGzipFile: sourceFilePath.equalsIgnoreCase(gzipFilePath) sourceFilePath=", sourceFilePath, " gzipFilePath=", gzipFilePath));
        }

        InputStream inputStream = null;
        OutputStream gzipFileOutputStream = null;
        try {
            inputStream = new FileInputStream(sourceFile);
            gzipFileOutputStream = new GZIPOutputStream((new BufferedOutputStream(new FileOutputStream(gzipFile))));
            int countLength = 0;
            byte[] block = new byte[FileUtil.BUFFER_SIZE];
            while ((countLength = inputStream.read(block)) != -1) {
                gzipFileOutputStream.write(block, 0, countLength);
            }
            gzipFileOutputStream.flush();
        } finally {
            // The gzip stream is closed before the input. Closing it finishes the compressed
            // output, which flush alone does not do. Errors from closing the gzip stream are
            // passed on; errors from closing the input are not.
            try {
                if (gzipFileOutputStream != null) {
                    gzipFileOutputStream.close();
                }
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Cuts parentPath.length() characters off the front of each path without checking that the
     * prefix matches, so each path is expected to start with parentPath: "/data/" and
     * "/data/a/b.txt" give "a/b.txt". A null or empty parent, or a null or empty list, returns the
     * same list object rather than a copy.
     */
    public static List<String> toRelativePaths(String parentPath, List<String> pathList) {
        int parentStartIndex = parentPath == null ? -1 : parentPath.length();
        if (parentStartIndex <= 0 || pathList == null || pathList.isEmpty()) {
            return pathList;
        }
        List<String> result = new ArrayList<>();
        for (String path : pathList) {
            result.add(path.substring(parentStartIndex));
        }
        return result;
    }

    /**
     * Keeps only ASCII letters, digits, '_', '-' and '.', in order: "my file (2).txt" becomes
     * "myfile2.txt". A name that already matches the pattern is returned as is. A blank input, or
     * one with no allowed characters, gives defaultFileName.
     */
    public static String toSimpleFileName(String fileName, String defaultFileName) {
        if (fileName == null || StrUtil.isBlank(fileName)) {
            return defaultFileName;
        }
        boolean matches = RegexUtil.regexMatcher("^[0-9A-Za-z\\_\\-\\.]+$", fileName);
        if (matches) {
            return fileName;
        }
        char[] charArr = fileName.toCharArray();
        final int len = charArr.length;
        StringBuilder sb = new StringBuilder(len + 1);
        for (int index = 0; index < len; index += 1) {
            char ch = charArr[index];
            if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                sb.append(ch);
            } else {
                switch (ch) {
                    case '_':
                    case '-':
                    case '.': {
                        sb.append(ch);
                        break;
                    }
                }
            }
        }
        String result = sb.toString();
        if ("".equals(result)) {
            return defaultFileName;
        } else {
            return result;
        }
    }

    public static void addContentToFile(String filePath, byte[] content, boolean append) throws IOException {
        addContentToFile(new File(filePath), content, append);
    }

    /**
     * Returns the count from copyDirectoryAndFile: files copied plus directories visited.
     */
    public static int copy(File sourceFile, File destFile) throws IOException {
        return copyDirectoryAndFile(sourceFile, destFile, null);
    }

    public static void createFile(String filePath, byte[] content) throws IOException {
        createFile(new File(filePath), content);
    }

    public static void createFile(File file) throws IOException {
        createFile(file, null);
    }

    public static int delete(File sourceFile) {
        return deleteDirectoryAndFile(sourceFile, null);
    }

    /**
     * The empty default array means no extension filter, so empty directories and the directories
     * at the deepest allowed level are also listed, with a trailing slash.
     */
    public static List<String> getFilePathList(File fileOrDirectory) {
        return getFilePathList(fileOrDirectory, DEFAULT_EXT_ALLOWED_ARR, Integer.MAX_VALUE);
    }

    public static List<String> getFilePathList(File fileOrDirectory, FilenameFilter fileFilter) {
        return getFilePathListCore(fileOrDirectory, fileFilter, Integer.MAX_VALUE, 0);
    }

    public static List<String> getFilePathList(File fileOrDirectory, FilenameFilter fileFilter, int maxLevel) {
        if (!fileOrDirectory.exists()) {
            return Collections.emptyList();
        } else {
            return getFilePathListCore(fileOrDirectory, fileFilter, maxLevel, 0);
        }
    }

    public static List<String> getFilePathList(File fileOrDirectory, final String[] extAllowedArr) {
        return getFilePathList(fileOrDirectory, extAllowedArr, Integer.MAX_VALUE);
    }

    /**
     * A filter is built only for a non-empty array. When listFiles calls it, dir is the parent
     * directory, which is not a file, so every entry passes and subdirectories are still searched.
     * When getFilePathListCore checks a file, it passes the file itself as dir, so the extension
     * test runs only there.
     */
    public static List<String> getFilePathList(File fileOrDirectory, final String[] extAllowedArr, int maxLevel) {
        if (!fileOrDirectory.exists()) {
            return Collections.emptyList();
        } else {
            FilenameFilter filenameFilter = null;
            if ((extAllowedArr == null ? -1 : extAllowedArr.length) >= 1) {
                filenameFilter = new FilenameFilter() {
                    public boolean accept(File dir, String fileName) {
                        if (dir.isFile()) {
                            return isFileType(fileName, extAllowedArr);
                        }
                        return true;
                    }
                };
            }
            return getFilePathListCore(fileOrDirectory, filenameFilter, maxLevel, 0);
        }
    }

    public static void addContentToFile(File file, byte[] content) throws IOException {
        addContentToFile(file, content, true);
    }

    public static int copy(File sourceFile, File destFile, FilenameFilter fileFilter) throws IOException {
        return copyDirectoryAndFile(sourceFile, destFile, fileFilter);
    }

    /**
     * A null fileContent becomes a null byte array, which makes createFile create an empty file.
     * An unknown charset name makes getBytes throw UnsupportedEncodingException before anything is
     * written.
     */
    public static void createFile(String filePath, String fileContent, String charsetName) throws IOException {
        byte[] fileContentBytes = fileContent == null ? null : fileContent.getBytes(charsetName);
        createFile(new File(filePath), fileContentBytes);
    }

    public static int delete(File sourceFile, FilenameFilter fileFilter) {
        return deleteDirectoryAndFile(sourceFile, fileFilter);
    }

    /**
     * Returns quietly for null or empty content and for a path that is not an existing regular
     * file, so this never creates a file. With append false the file is overwritten. Errors from
     * close are dropped.
     */
    public static void addContentToFile(File file, byte[] content, boolean append) throws IOException {
        if ((content == null ? -1 : content.length) <= 0) {
            return;
        }
        if (!file.isFile()) {
            return;
        }
        if (file.length() > FileUtil.FILE_MAX) {
            throw new IllegalArgumentException(file.toString() + " too big," + (file.length() / (1024 * 1024)) + "MB FILE_MAX=" + (FILE_MAX / (1024 * 1024)) + "MB");
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, append);
            fileOutputStream.write(content);
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Same as getBytes(File, int) without a length limit: null for a non-file, and the stream goes
     * to StreamUtil.getBytes with the flag true.
     */
    public static byte[] getBytes(File file) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
        return StreamUtil.getBytes(inputStream, true);
    }

    /**
     * Missing parent directories are created first. With null or empty content, createNewFile
     * leaves an existing file and its content as they are. With content, an existing file is
     * overwritten. Errors from close are passed on here, unlike in addContentToFile.
     */
    public static void createFile(File file, byte[] fileContent) throws IOException {
        if (file == null) {
            throw new NullPointerException("file == null");
        }
        if (file.isDirectory()) {
            throw new IllegalArgumentException("file.isDirectory()");
        }
        File parentFile = file.getParentFile();
        if (parentFile != null && parentFile.exists() == false) {
            parentFile.mkdirs();
        }
        if ((fileContent == null ? -1 : fileContent.length) <= 0) {
            file.createNewFile();
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(fileContent);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }

    /**
     * An empty array means no extension filter in getFilePathList.
     */
    private static final String[] DEFAULT_EXT_ALLOWED_ARR = new String[]{};

    /**
     * The platform's name separator, '\\' on Windows and '/' elsewhere.
     */
    private static final char SYSTEM_SEPARATOR = File.separatorChar;

}
