/*
 * Static helpers for the diagnostic online code: hex conversion between bytes and two-character
 * strings, AES in CBC mode with PKCS5 padding, UTF-8 properties loading from the classpath, and
 * lenient string checks and conversions. The methods keep no state of their own beyond the public
 * constants. The byte-array AES overloads wrap the raw key and hand it to the Key overloads, while
 * toBoolean and toInt build on isBlank, trim and parseArgFormat.
 */
package diagnostic.online.util;


import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.util.Properties;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DiagnosticOnlineConfigUtil {
    private static final String TAG = DiagnosticOnlineConfigUtil.class.getName();
    private static final Log LOG = LogFactory.getLogger(TAG);
    public static final String DIAGNOSTIC_ONLINE_COMPONENT_VERSION = "1.00.007";
    public static final String DOS_AGENT_AND_VERSION = "DosAgent-V" + DIAGNOSTIC_ONLINE_COMPONENT_VERSION;
    public static final String BENZ_SGW_LOCAL_SERVICE_CODE = "BenzSgwLocalService";
    public static final String OPEN_UI_SERVICE_CODE = "OpenUiService";
    public static final String START_ACTIVITY_SERVICE_CODE = "StartActivityService";
    public static final String CHAR_SET_NAME = "UTF-8";
    /**
     * Resolved once when the class loads; getProperties passes the charset name string instead of
     * this object.
     */
    public static final Charset UTF_8 = Charset.forName(CHAR_SET_NAME);
    public static final byte[] AES_KEY_0_16 = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
    public static final byte[] AES_KEY_IV = new byte[]{(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};
    /**
     * Built from the 16-byte array above, so this is an AES-128 key.
     */
    public static final Key AES_KEY = new SecretKeySpec(AES_KEY_0_16, "AES");

    /**
     * Private constructor, since the class offers only static members.
     */
    private DiagnosticOnlineConfigUtil() {
    }

    /**
     * Masks with 0xFF so a negative byte maps to 128..255 instead of a sign-extended int, then
     * left-pads values below 16, so every byte yields exactly two lowercase hex digits: (byte) -1
     * gives ff, 5 gives 05.
     */
    public static String byteToHex(byte b) {
        StringBuilder sb = new StringBuilder();
        int intValue = b & 0xFF;
        if (intValue < 16) {
            sb.append("0");
        }
        return sb.append(Integer.toHexString(intValue)).toString();
    }

    /**
     * Appends byteToHex for each byte, so the result has twice as many characters as the input has
     * bytes; null and empty arrays both give an empty string instead of throwing.
     */
    public static String bytesToHexs(byte[] bArr) {
        if (bArr == null || bArr.length < 1) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bArr.length; i++) {
            sb.append(byteToHex(bArr[i]));
        }
        return sb.toString();
    }

    /**
     * Wraps the raw key bytes in an AES SecretKeySpec and delegates; SecretKeySpec itself rejects
     * a null or empty array with IllegalArgumentException, and a length other than 16, 24 or 32
     * fails later at cipher init with InvalidKeyException.
     */
    public static byte[] decryptAes(byte[] ciphertextByteArr, byte[] secretKeyByteArr, byte[] aesKeyIvByteArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return decryptAes(ciphertextByteArr, (Key) new SecretKeySpec(secretKeyByteArr, "AES"), aesKeyIvByteArr);
    }

    /**
     * Encryption counterpart of the raw-key decryptAes, with the same key wrapping and the same
     * failure points.
     */
    public static byte[] encryptAes(byte[] plaintextByteArr, byte[] secretKeyByteArr, byte[] aesKeyIvByteArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptAes(plaintextByteArr, (Key) new SecretKeySpec(secretKeyByteArr, "AES"), aesKeyIvByteArr);
    }

    /**
     * Looks the path up with Class.getResourceAsStream, so a path without a leading slash resolves
     * relative to this class's package, and reads it as UTF-8. A missing resource yields an empty
     * Properties; an Exception during loading is logged and whatever was loaded so far is
     * returned; any other Throwable is rethrown after the stream is closed.
     */
    public static Properties getProperties(String propertiesPath) {
        Properties props = new Properties();
        InputStream is = null;
        try {
            is = DiagnosticOnlineConfigUtil.class.getResourceAsStream(propertiesPath);
            if (is != null) {
                InputStreamReader isr = new InputStreamReader(is, "UTF-8");
                props.load(isr);
                // Closing the reader also closes is, so the close that follows is a harmless
                // repeat.
                isr.close();
            }
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        } catch (Exception e2) {
            LOG.e("DiagnosticOnlineConfigUtil.getProperties: propertiesPath=" + propertiesPath, e2);
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e3) {
                }
            }
        } catch (Throwable th) {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e4) {
                }
            }
            throw th;
        }
        return props;
    }

    /**
     * Each digit is accepted from 0-9, a-f or A-F; anything else throws IllegalArgumentException
     * naming the bad character. The high digit is shifted left four bits and added to the low one:
     * 'F','f' gives 15 << 4 = 240, plus 15 = 255, stored as (byte) -1, and '0','a' gives 10.
     */
    public static byte hexToByte(char highChar, char lowChar) {
        int high;
        int low;
        if (highChar < '0' || highChar > '9') {
            if (highChar < 'a' || highChar > 'f') {
                if (highChar < 'A' || highChar > 'F') {
                    throw new IllegalArgumentException("Wrong hex digit: " + highChar);
                }
                high = (highChar - 'A') + 10;
            } else {
                high = (highChar - 'a') + 10;
            }
        } else {
            high = highChar - '0';
        }
        int i = high << 4;
        if (lowChar < '0' || lowChar > '9') {
            if (lowChar < 'a' || lowChar > 'f') {
                if (lowChar < 'A' || lowChar > 'F') {
                    throw new IllegalArgumentException("Wrong hex digit: " + lowChar);
                }
                low = (lowChar - 'A') + 10;
            } else {
                low = (lowChar - 'a') + 10;
            }
        } else {
            low = lowChar - '0';
        }
        // The sum never exceeds 255, so the mask and modulo leave it as is; the byte cast turns
        // 128..255 into negative values.
        return (byte) (((low + i) & 255) % 256);
    }

    /**
     * Inverse of bytesToHexs, two characters per byte: 0aFF gives {10, -1}. Odd length throws
     * before any parsing, an empty string returns an empty array, and null throws
     * NullPointerException from length().
     */
    public static byte[] hexsToBytes(String hexs) {
        int hexsLength = hexs.length();
        if (hexsLength % 2 != 0) {
            throw new IllegalArgumentException("length % 2 != 0. hexsLength=" + hexsLength + " hexs=" + hexs);
        }
        byte[] resultBytes = new byte[(hexsLength / 2)];
        int i = 0;
        // i is the output index and always equals i2 / 2.
        for (int i2 = 0; i2 < hexs.length() - 1; i2 += 2) {
            resultBytes[i] = hexToByte(hexs.charAt(i2), hexs.charAt(i2 + 1));
            i++;
        }
        return resultBytes;
    }

    /**
     * True for null, for empty text, or when every char is whitespace by Character.isWhitespace;
     * it stops at the first non-whitespace char.
     */
    public static boolean isBlank(String s) {
        if (s == null || s.length() == 0) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Also counts the trimmed literal null, compared case-sensitively, so NULL is not blank here,
     * whereas nullStrTrim ignores case.
     */
    public static boolean isBlankOrNullStr(String s) {
        return isBlank(s) || "null".equals(s.trim());
    }

    /**
     * Checks only the alphabet and not even length, so abc returns true although hexsToBytes would
     * reject it.
     */
    public static boolean isHexs(String s) {
        if (s == null || "".equals(s)) {
            return false;
        }
        return s.matches("^[0-9A-Fa-f]+$");
    }

    /**
     * Never returns null: null and null text in any case, such as ' Null ', both give an empty
     * string.
     */
    public static String nullStrTrim(String s) {
        if (s == null) {
            return "";
        }
        String retValue = s.trim();
        if ("null".equalsIgnoreCase(retValue)) {
            retValue = "";
        }
        return retValue;
    }

    /**
     * Returns null as is; otherwise trims the text and shortens long input, which toInt applies
     * before parsing.
     */
    public static String parseArgFormat(String o) {
        if (o == null) {
            return o;
        }
        String arg = o.toString().trim();
        if (arg.length() > 30) {
            arg = arg.substring(0, 31);
        }
        return arg;
    }

    /**
     * After trimming and ignoring case, false, no and 0 give false, and true, yes, y and 1 give
     * true; blank input and any other text, n included, return defaultValue.
     */
    public static boolean toBoolean(String s, boolean defaultValue) {
        if (!isBlank(s)) {
            String retValue = trim(s);
            if ("false".equalsIgnoreCase(retValue) || "no".equalsIgnoreCase(retValue) || "0".equals(retValue)) {
                return false;
            } else if ("true".equalsIgnoreCase(retValue) || "yes".equalsIgnoreCase(retValue) || "y".equalsIgnoreCase(retValue) || "1".equals(retValue)) {
                return true;
            } else {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Blank input returns defaultValue. Otherwise the text is parsed in the given radix, and any
     * failure (bad digits, overflow or an out-of-range radix) also returns defaultValue:
     * toInt('ff', 16, -1) is 255, while toInt('fg', 16, -1) is -1.
     */
    public static int toInt(String s, int radix, int defaultValue) {
        if (!isBlank(s)) {
            String argStr = parseArgFormat(s);
            try {
                // argStr cannot be null here, because blank input, null included, was handled
                // above.
                return Integer.parseInt(argStr.trim(), radix);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Null-tolerant trim: null becomes an empty string, so callers can chain string calls on the
     * result.
     */
    public static String trim(String s) {
        if (s != null) {
            return s.trim();
        }
        return "";
    }

    /**
     * Checks the key, then rejects null or empty ciphertext with NullPointerException, then
     * decrypts with AES/CBC/PKCS5Padding (2 is Cipher.DECRYPT_MODE). A non-empty IV must be 16
     * bytes, else InvalidAlgorithmParameterException; ciphertext whose length is not a multiple of
     * 16 gives IllegalBlockSizeException, and a wrong key usually gives BadPaddingException.
     */
    public static byte[] decryptAes(byte[] ciphertextByteArr, Key secretKey, byte[] aesKeyIvByteArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (secretKey == null) {
            throw new NullPointerException("secretKey == null");
        } else if (ciphertextByteArr == null || ciphertextByteArr.length < 1) {
            throw new NullPointerException("ciphertextByteArr == null || ciphertextByteArr.length < 1");
        } else {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A null or empty IV means init runs without parameters.
            if (aesKeyIvByteArr == null || aesKeyIvByteArr.length <= 0) {
                cipher.init(2, secretKey);
            } else {
                cipher.init(2, secretKey, new IvParameterSpec(aesKeyIvByteArr));
            }
            return cipher.doFinal(ciphertextByteArr);
        }
    }

    /**
     * Mirror of decryptAes in encrypt mode (1 is Cipher.ENCRYPT_MODE). PKCS5 padding always adds 1
     * to 16 bytes, so 20 plaintext bytes give 32 and exactly 16 also give 32.
     */
    public static byte[] encryptAes(byte[] plaintextByteArr, Key secretKey, byte[] aesKeyIvByteArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (secretKey == null) {
            throw new NullPointerException("secretKey == null");
        } else if (plaintextByteArr == null || plaintextByteArr.length < 1) {
            throw new NullPointerException("plaintextByteArr == null || plaintextByteArr.length < 1");
        } else {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Without an IV the cipher picks parameters itself, and the method returns only the
            // ciphertext.
            if (aesKeyIvByteArr == null || aesKeyIvByteArr.length <= 0) {
                cipher.init(1, secretKey);
            } else {
                cipher.init(1, secretKey, new IvParameterSpec(aesKeyIvByteArr));
            }
            return cipher.doFinal(plaintextByteArr);
        }
    }
}
