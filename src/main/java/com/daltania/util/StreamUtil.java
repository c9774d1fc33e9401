/*
 * Reads, writes, compresses and decompresses byte streams. The getBytes overloads read a stream
 * into memory, either fully in 8 KB chunks or byte by byte up to a limit. The toStr overloads
 * decode those bytes with a charset. The input is closed after reading unless isAutoCloseIs is
 * false. toGzipByteArr and toUngzipByteArr work in memory, while the GZIP stream factories and
 * write work on files, and the closeStream overloads close quietly.
 */
package com.daltania.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * 类描述：流类工具类
 */
public class StreamUtil {

    /**
     * 缓冲区长度
     */
    private static final int BUFFER_SIZE = 1024 * 8;

    private StreamUtil() {

    }

    /**
     * 关闭I/O流
     *
     * @param bfr 字符输入流。
     */
    public static void closeStream(BufferedReader bfr) {
        // Close failures are swallowed, so a call in a finally block does not replace an earlier
        // exception.
        if (bfr != null) {
            try {
                bfr.close();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * 读取输入流中的数据，并返回它们的一个字节数组。当所读取的数据长度已经超过指定的最大长度maxLen或已经读完返回退出
     *
     * @param input  字节输入流，读取完数据后自动关闭流
     * @param maxLen 要读取的数据量的最大值，小于等于0时读完流就停止
     * @return 字节数组
     * @throws IOException IOException
     */
    public static byte[] getBytes(InputStream input, int maxLen) throws IOException {
        // Always closes the stream after reading.
        return getBytes(input, maxLen, true);
    }

    /**
     * 转换文件为GZip过滤流
     *
     * @param file 当前文件
     */
    public static GZIPInputStream toGZIPInputStream(File file) throws IOException {
        // GZIPInputStream reads the gzip header in its constructor, so a missing or bad header
        // throws here. The file stream is closed before rethrowing because no caller holds it yet.
        FileInputStream fis = new FileInputStream(file);
        try {
            return new GZIPInputStream(new BufferedInputStream(fis));
        } catch (IOException ex) {
            closeStream(fis);
            throw ex;
        }
    }

    /**
     * 转换文件为GZip过滤流
     *
     * @param file 当前文件
     */
    public static GZIPOutputStream toGZIPOutputStream(File file) throws IOException {
        // The caller owns the returned stream; closing it writes the gzip trailer and closes the
        // file.
        return new GZIPOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
    }

    /**
     * 将数据压缩为GZIP字节数组
     *
     * @param bytes 需要压缩的字节数组
     * @return 压缩后的字节数组
     * @throws IOException IOException
     */
    public static byte[] toGzipByteArr(byte[] bytes) throws IOException {
        // Null and zero-length input are returned as they are, without compressing.
        if (bytes == null || bytes.length <= 0) {
            return bytes;
        }
        GZIPOutputStream gout = null;
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            gout = new GZIPOutputStream(bao);
            gout.write(bytes);
            gout.flush();
            // Closing, not just flushing, writes the gzip trailer, so it must come before
            // toByteArray. Clearing gout stops the finally block from closing it a second time.
            gout.close();
            gout = null;
            bytes = bao.toByteArray();
            return bytes;
        } finally {
            if (gout != null) {
                try {
                    gout.close();
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
    }

    /**
     * 转换字节数组为字节输入流
     *
     * @param byteArr 当前字节数组
     */
    public static InputStream toInputStream(byte[] byteArr) {
        // The array is wrapped rather than copied, so later changes to it show in the stream.
        ByteArrayInputStream bai = new ByteArrayInputStream(byteArr);
        return bai;
    }

    /**
     * 将读取到的输入流转换为字符串
     *
     * @param inputstream 字节输入流
     * @return 对应的字符串
     */
    public static String toStr(InputStream inputstream) throws IOException {
        // Reads the whole stream, closes it and decodes with StrUtil.CHAR_SET.
        return toStr(inputstream, true, StrUtil.CHAR_SET);
    }

    /**
     * 将字节数组解压
     *
     * @param byteArr 需要解压的字节数组
     * @return 解压后的字节数组
     * @throws IOException IOException
     */
    public static byte[] toUngzipByteArr(byte[] byteArr) throws IOException {
        // Null and zero-length input are returned unchanged.
        if (byteArr == null || byteArr.length <= 0) {
            return byteArr;
        }
        ByteArrayInputStream bain = null;
        GZIPInputStream gin = null;
        ByteArrayOutputStream baou = null;
        try {
            bain = new ByteArrayInputStream(byteArr);
            // Input that is not in gzip format throws a ZipException from this constructor.
            gin = new GZIPInputStream(bain);
            baou = new ByteArrayOutputStream();
            int count = 0;
            byte[] bufferByteArr = new byte[BUFFER_SIZE];
            while ((count = gin.read(bufferByteArr, 0, BUFFER_SIZE)) != -1) {
                baou.write(bufferByteArr, 0, count);
            }
            byte[] result = baou.toByteArray();
            return result;
        } finally {
            // Closing gin also closes bain; the byte-array output needs no close.
            if (gin != null) {
                try {
                    gin.close();
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
    }

    /**
     * 将读取到的输入流写入文件
     *
     * @param istr   字节输入流
     * @param file   写入的目标文件
     * @param append {@code true} 数据写入文件末尾
     * @return 写入字节数
     * @throws IOException IOException
     */
    public static long write(InputStream istr, File file, boolean append) throws IOException {
        FileOutputStream file_outstr = null;
        BufferedInputStream bfr_istr = null;
        try {
            // Missing parent directories are created first; a file with no parent path skips this
            // step.
            File fDir = file.getParentFile();
            if (fDir != null && !fDir.exists()) {
                fDir.mkdirs();
            }
            file_outstr = new FileOutputStream(file, append);
            long totalLen = 0;
            byte[] buf = new byte[BUFFER_SIZE];
            int count = 0;
            bfr_istr = new BufferedInputStream(istr, BUFFER_SIZE);
            // Copies in BUFFER_SIZE chunks and counts the bytes. With append true, the count is
            // only the bytes added, not the file's new length.
            while ((count = bfr_istr.read(buf)) != -1) {
                file_outstr.write(buf, 0, count);
                totalLen += count;
            }
            return totalLen;
        } finally {
            // The input stream is closed in every case, even when opening the file fails.
            try {
                istr.close();
            } catch (IOException ex) {
                // ignore
            }
            if (bfr_istr != null) {
                try {
                    bfr_istr.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
            if (file_outstr != null) {
                try {
                    file_outstr.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
    }

    /**
     * 关闭I/O流
     *
     * @param is 字节输入流。
     */
    public static void closeStream(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * 读取输入流中的数据，并返回它们的一个字节数组。当所读取的数据长度已经超过指定的最大长度maxLen或已经读完返回退出
     *
     * @param is            字节输入流。
     * @param maxLen        要读取的数据量的最大值。小于等于0时读完流就停止
     * @param isAutoCloseIs 读取完数据后是否自动关闭流。
     * @return 字节数组。
     * @throws IOException IOException
     */
    public static byte[] getBytes(InputStream is, int maxLen, boolean isAutoCloseIs) throws IOException {
        if (is == null) {
            return null;
        }
        try {
            // A limit of zero or less reads the whole stream through the chunked overload.
            if (maxLen <= 0) {
                return getBytes(is, isAutoCloseIs);
            }
            ByteArrayOutputStream bao = new ByteArrayOutputStream(maxLen);
            int iTemp;
            int counter = 0;
            // The limit is checked before each read, so no byte past maxLen is consumed; e.g.
            // maxLen 3 on a 5-byte stream returns 3 bytes and leaves 2 unread.
            while (counter < maxLen && (iTemp = is.read()) >= 0) {
                counter++;
                bao.write(iTemp);
            }
            return bao.toByteArray();
        } finally {
            if (isAutoCloseIs) {
                try {
                    is.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
    }

    /**
     * 将读取到的输入流转换为字符串
     *
     * @param inputstream 字节输入流
     * @param charset     流中的字符编码类型
     * @return 对应的字符串
     */
    public static String toStr(InputStream inputstream, Charset charset) throws IOException {
        return toStr(inputstream, true, charset);
    }

    /**
     * 关闭I/O流
     *
     * @param os 字节输出流。
     */
    public static void closeStream(OutputStream os) {
        if (os != null) {
            try {
                os.close();
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    /**
     * 读取输入流中的数据，并将它们作为一个字符串返回。
     *
     * @param inputstream   字节输入流
     * @param isAutoCloseIs 读取完数据后是否自动关闭流。
     * @param charset       流中的字符编码类型
     * @return 字符串
     * @throws IOException IOException
     */
    public static String toStr(InputStream inputstream, boolean isAutoCloseIs, Charset charset) throws IOException {
        // A null stream gives null and an empty stream gives "", before any charset is used.
        byte[] byteArr = getBytes(inputstream, isAutoCloseIs);
        if (byteArr == null) {
            return null;
        }
        else if (byteArr.length == 0) {
            return "";
        }
        // A null charset falls back to the platform default.
        if (charset == null) {
            charset = Charset.defaultCharset();
        }
        String str = new String(byteArr, charset);
        return str;
    }

    /**
     * 读取输入流中的数据，并返回它们的一个字节数组。
     *
     * @param is 字节输入流。
     * @return 字节数组。
     * @throws IOException IOException
     */
    public static byte[] getBytes(InputStream is) throws IOException {
        // Always closes the stream after reading.
        return getBytes(is, true);
    }

    /**
     * 读取输入流中的数据，并返回它们的一个字节数组。
     *
     * @param is            字节输入流。
     * @param isAutoCloseIs 读取完数据后是否自动关闭流。
     * @return 字节数组。
     * @throws IOException IOException
     */
    public static byte[] getBytes(InputStream is, boolean isAutoCloseIs) throws IOException {
        if (is == null) {
            return null;
        }
        final int bufferSize = 8192;
        try {
            ByteArrayOutputStream bao = new ByteArrayOutputStream(bufferSize);
            int count = 0;
            byte[] bytArr = new byte[bufferSize];
            // Reads 8192-byte chunks until read returns -1, holding the whole content in memory
            // with no size limit.
            while ((count = is.read(bytArr, 0, bufferSize)) != -1) {
                bao.write(bytArr, 0, count);
            }
            return bao.toByteArray();
        } finally {
            if (isAutoCloseIs) {
                try {
                    is.close();
                } catch (IOException ex) {
                    // ignore
                }
            }
        }
    }

}
