/*
 * Computes the MD5 checksum of a file's contents as lowercase hex and checks it against an
 * expected string. computeDigest reads the file in 8 KB chunks into a MessageDigest and pads the
 * hex result to 32 characters. verifyDigest rejects empty or null input, calls computeDigest, logs
 * both values through UscLogger and compares them ignoring case.
 */
package cn.gardario.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final String ALGORITHM = "MD5";

    /**
     * A digest is a 32 character long string depicting the MD5 sum of some file
     *
     */
    public static String computeDigest(File file) {
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance(ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // A null return means no checksum could be made; verifyDigest treats it as a failed
            // match.
            return null;
        }

        InputStream is;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A missing file also yields null rather than an exception.
            return null;
        }

        byte[] bytes = new byte[8192];
        int byteCount;
        try {
            // read returns -1 at end of stream, so the loop stops on any count that is not
            // positive.
            while ((byteCount = is.read(bytes)) > 0) {
                digester.update(bytes, 0, byteCount);
            }
            byte[] digest = digester.digest();
            // Signum 1 keeps the value non-negative, but toString drops leading zeros, so a digest
            // whose first byte is 0x0a gives only 31 hex digits before the padding below.
            String checksum = new BigInteger(1, digest).toString(16);

            // prepend leading zeros
            checksum = String.format("%32s", checksum).replace(' ', '0');
            return checksum;
        } catch (IOException e) {
            // Unlike the null returns above, a read failure is thrown unchecked, and verifyDigest
            // does not catch it.
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                // Runs on both the success path and the failure path.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean verifyDigest(String digest, File file) {
        if (TextUtils.isEmpty(digest) || file == null) {
            UscLogger.error("MD5 String NULL or File NULL");
            return false;
        }

        String calculatedDigest = computeDigest(file);
        if (calculatedDigest == null) {
            UscLogger.error("MD5 calculatedDigest NULL");
            return false;
        }

        UscLogger.info("MD5Calculated digest: " + calculatedDigest);
        UscLogger.info("MD5Provided digest: " + digest);
        // Ignoring case lets an uppercase expected digest match the lowercase output.
        return calculatedDigest.equalsIgnoreCase(digest);
    }
}
