package com.mibevik.expedition.cto;

/**
 * Java side of the bridge the native diagnosis library calls: turns the hex text of a licence
 * answer into its bytes.
 */
public class CToJavaImplements {

    /** "0A1b" gives {0x0A, 0x1B}; a trailing odd digit is dropped. */
    public static byte[] hex2bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
