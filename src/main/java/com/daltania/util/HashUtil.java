/*
 * Computes message digests of byte arrays, UTF-8 text and files, returning either raw digest bytes
 * or the hex text built from them by ByteAndHexUtil. Every public method leads to one of the two
 * hashRaw methods, which use a fresh MessageDigest on each call, so the class keeps no shared
 * digest state. Failures such as an unknown algorithm name or an unreadable file are logged at
 * warn level, and the method returns null instead of throwing.
 */
package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

/**
 * Hash 操作工具类
 *
 */
public final class HashUtil {

    private static Log LOG = LogFactory
            .getLogger(HashUtil.class);

    /**
     * These constants are algorithm names passed unchanged to MessageDigest.getInstance.
     */
    public static final String MD4 = "MD4";

    public static final String MD5 = "MD5";

    public static final String SHA1 = "SHA-1";

    public static final String SHA224 = "SHA-224";

    public static final String SHA256 = "SHA-256";

    public static final String SHA384 = "SHA-384";

    public static final String SHA512 = "SHA-512";

    /**
     * Size of the chunks read from a file, so a whole file is never held in memory at once.
     */
    private static final int BUFFER_SIZE = 8192;

    /**
     * 私有构造器
     */
    private HashUtil() {

    }

    public static String hash(byte[] data, String hashAlgorithm) {
        return ByteAndHexUtil.bytesToHexs(hashRaw(data, hashAlgorithm));
    }

    /**
     * Null data gives null before any digest is created. An unavailable algorithm is logged and
     * also gives null.
     */
    public static byte[] hashRaw(byte[] data, String hashAlgorithm) {
        if (data == null) {
            return null;
        }
        byte[] result = null;
        try {
            MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
            md.update(data, 0, data.length);
            result = md.digest();
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return result;
    }

    public static String md5(byte[] data) {
        return hash(data, HashUtil.MD5);
    }

    /**
     * The text is encoded as UTF-8 before hashing, so "abc" hashes the same 3 bytes as sha1(new
     * byte[]{97, 98, 99}). Null text returns null.
     */
    public static String sha1(String text) {
        if (text == null) {
            return null;
        }
        String result = null;
        try {
            result = hash(text.getBytes("UTF-8"), HashUtil.SHA1);
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return result;
    }

    public static String sha256(String text) {
        if (text == null) {
            return null;
        }
        String result = null;
        try {
            result = hash(text.getBytes("UTF-8"), HashUtil.SHA256);
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return result;
    }

    public static String md5(String text) {
        if (text == null) {
            return null;
        }
        String result = null;
        try {
            result = hash(text.getBytes("UTF-8"), HashUtil.MD5);
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return result;
    }

    /**
     * Unlike hash(byte[], String), this also catches exceptions thrown while converting the digest
     * to hex.
     */
    public static String hash(File file, String hashAlgorithm) {
        try {
            return ByteAndHexUtil.bytesToHexs(hashRaw(file, hashAlgorithm));
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return null;
    }

    public static String sha1(byte[] data) {
        return hash(data, HashUtil.SHA1);
    }

    public static String sha256(byte[] data) {
        return hash(data, HashUtil.SHA256);
    }

    public static String md5(File file) {
        return hash(file, HashUtil.MD5);
    }

    public static String sha1(File file) {
        return hash(file, HashUtil.SHA1);
    }

    public static String sha256(File file) {
        return hash(file, HashUtil.SHA256);
    }

    public static byte[] hashRaw(File file, String hashAlgorithm) {
        byte[] resultByteArray = null;
        FileInputStream fileInputStream = null;
        try {
            MessageDigest md = MessageDigest.getInstance(hashAlgorithm);
            byte[] buffer = new byte[BUFFER_SIZE];
            int read = -1;
            fileInputStream = new FileInputStream(file);
            // Only the first read bytes of each chunk are fed to the digest, because the last read
            // usually fills less than 8192 bytes. For example, a 10000-byte file gives one update
            // of 8192 bytes and one of 1808.
            while ((read = fileInputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                md.update(buffer, 0, read);
            }
            resultByteArray = md.digest();
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        } finally {
            // The stream is closed in finally so it is released even when reading or digest
            // creation fails. A failure to close does not change the result.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    // ignore this exception
                }
            }
        }
        return resultByteArray;
    }
}
