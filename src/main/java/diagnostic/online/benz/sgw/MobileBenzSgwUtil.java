/*
 * Stateless static helpers for hex conversion, JSON string escaping, Beijing-time formatting,
 * Ed25519 signing and properties lookup. toJsonStr builds a small code, message and optional
 * detail object: appendToJson quotes each value, and escaping runs from escapeJson(String) to
 * escapeJson(char) to escapeUnicode for control characters. The byte-array signWithPrivateKey
 * parses a PKCS#8 key and hands off to the PrivateKey overload. Shared data is limited to the
 * constant time zone and the hex digit table.
 */
package diagnostic.online.benz.sgw;

import android.util.Log;

import diagnostic.online.net.HttpReturnCodeInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

public class MobileBenzSgwUtil {
	/**
	 * Log tag for warnings from getValueFromProperties.
	 */
	private static final String TAG = MobileBenzSgwUtil.class.getName();
	/**
	 * 北京时区 东8区.
	 */
	public static final TimeZone BEIJING_TIME_ZONE = TimeZone.getTimeZone("Asia/Shanghai");
	
    /**
     * 将字节数组转为16进制字符串.
     * @param bs byte[]
     * @return String
     */
    public static String bytesToHexs(byte[] bs) {
    	// Null and empty input both give an empty string rather than throwing.
    	if (bs == null || bs.length < 1) {
    		return "";
    	}
    	
    	StringBuilder sb = new StringBuilder();
    	for (int i = 0; i < bs.length; ++i) {
    		sb.append(byteToHex(bs[i]));
    	}
    	return sb.toString();
    }

    /**
     * a byte as a 16-based string.
     * @param b byte
     * @return String
     */
    public static String byteToHex(byte b) {
    	StringBuilder sb = new StringBuilder();
    	// Masking turns a negative byte into 0 to 255, so (byte) -1 becomes 255 and then "ff"
    	// rather than a sign-extended value.
    	int n = b & 0xff;
    	// Pads to two digits so 10 becomes "0a"; without this, concatenated bytes could not be
    	// split back into pairs. Output digits are lower case.
    	if (n < 16) {
    		sb.append("0");
    	}
    	sb.append(Integer.toHexString(n));
    	return sb.toString();
    }

    /**
     * e.g. "5A69" => {(byte) 90, (byte) 105}
     * @param hexs String
     * @return byte[]
     */
    public static byte[] hexsToBytes(String hexs) {
    	int hexsLength = hexs.length();
    	// Odd lengths are rejected because each byte needs exactly two digits. A null string
    	// throws on the length call.
    	if (hexsLength % 2 != 0) {
    		throw new IllegalArgumentException("length % 2 != 0. hexsLength=" + hexsLength + " hexs=" + hexs);
    	}
    	byte[] ret = new byte[hexsLength / 2];
    	// j advances by two per output byte. For "5A69": j=0 reads '5','A' giving 5*16+10=90, and
    	// j=2 reads '6','9' giving 105.
    	for (int i = 0, j = 0; j < hexs.length() - 1; ++i, j++, j++) {
    		ret[i] = hexToByte(hexs.charAt(j), hexs.charAt(j + 1));
    	}
    	return ret;
    }

    /**
     *  2个hex转为一个byte, e.g. 5A => 90
     * @param hex1 char
     * @param hex2 char
     * @return byte
     * @throws IllegalArgumentException if a character is not a hex digit
     */
    public static byte hexToByte(char hex1, char hex2) {
    	int iH0;
    	if (hex1 >= '0' && hex1 <= '9') {
    		iH0 = hex1 - '0';
    	} else if (hex1 >= 'a' && hex1 <= 'f') {
    		iH0 = hex1 - 'a' + 10;
    	} else if (hex1 >= 'A' && hex1 <= 'F') {
    		iH0 = hex1 - 'A' + 10;
    	} else {
    		throw new IllegalArgumentException("Wrong hex digit: " + hex1);
    	}
    	iH0 = iH0 << 4;// iH0 * 16
    	
    	int iL1;
    	if (hex2 >= '0' && hex2 <= '9') {
    		iL1 = hex2 - '0';
    	} else if (hex2 >= 'a' && hex2 <= 'f') {
    		iL1 = hex2 - 'a' + 10;
    	} else if (hex2 >= 'A' && hex2 <= 'F') {
    		iL1 = hex2 - 'A' + 10;
    	} else {
    		throw new IllegalArgumentException("Wrong hex digit: " + hex2);
    	}

    	// The high nibble is at most 240 and the low nibble at most 15, so the sum fits in one
    	// byte. The cast maps values of 128 and above to negative bytes.
    	return (byte) ((iH0 + iL1) & 0xff);
    }

    public static boolean isHexs(String hexs) {
    	if (hexs == null || "".equals(hexs)) {
    		return false;
    	}
    	// True for any non-empty run of hex digits, including odd lengths, so a true result does
    	// not guarantee that hexsToBytes will accept the string.
    	return hexs.matches("^[0-9A-Fa-f]+$");
    }

    /**
	 * Upper-case hex digits used for \\u escapes.
	 * 
	 * <pre>string ::= "\"" ( [^"\] | '\' escaped )* "\""
escaped ::= '\' ( ["\/bfnrt] | 'u' hex hex hex hex )
hex     ::= [0-9a-fA-F]
	 * 
	 * </pre>
	 */
	public static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
		'C', 'D', 'E', 'F' };

	/**
	 * escape for json
	 * @param string String
	 * @return String
	 */
	public static String escapeJson(String string) {
		// Null and empty input both return an empty string, so callers cannot tell them apart
		// here. appendToJson checks for null first for that reason.
		if (string == null || "".equals(string)) {
			return "";
		}
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < string.length(); ++i) {
			buffer.append(escapeJson(string.charAt(i)));
		}
		return buffer.toString();
	}

	/**
	 * escape for json
	 * @param character char
	 * @return String
	 */
	public static String escapeJson(final char character) {
		StringBuffer buffer = new StringBuffer();
		switch (character) {
			case '"':
				buffer.append("\\\"");
				break;
			case '\\':
				buffer.append("\\\\");
				break;
			case '\t':
				buffer.append("\\t");
				break;
			case '\b':
				buffer.append("\\b");
				break;
			case '\n':
				buffer.append("\\n");
				break;
			case '\r':
				buffer.append("\\r");
				break;
			case '\f':
				buffer.append("\\f");
				break;
			default:
				// Any remaining control character becomes a six-character escape, for example 0x01
				// becomes the text backslash, u, 0001.
				if (character <= 0x1F) {
					buffer.append(escapeUnicode(character));
				} else {
					buffer.append(character);
				}
		}
		return buffer.toString();
	}

	/**
	 * escape for json
	 * @param character int
	 * @return String
	 */
	public static String escapeUnicode(final int character) {
		// Values above 0xffff cannot fit four digits, so they are written as unpadded upper-case
		// hex.
		if (character > 0xffff) {
			// out of range
			return "\\u" + hex(character);
		}
		// Takes the four nibbles from high to low and looks each one up in HEX_DIGITS. For
		// example, 0x1F gives 0, 0, 1, F.
		return "\\u" + HEX_DIGITS[(character >> 12) & 0xf] + HEX_DIGITS[(character >> 8) & 0xf]
					+ HEX_DIGITS[(character >> 4) & 0xf] + HEX_DIGITS[character & 0xf];
	}

	/**
	 * hex
	 * @param number int
	 * @return String
	 */
	public static String hex(int number) {
		return Integer.toHexString(number).toUpperCase(Locale.US);
	}

	public static StringBuilder appendToJson(StringBuilder jsonBuilder, String str) {
		if (str == null) {
			// Null becomes the bare JSON literal null, without quotes, so it is kept distinct from
			// an empty string.
			jsonBuilder.append("null");
			return jsonBuilder;
		}

		jsonBuilder.append("\"");
		jsonBuilder.append(MobileBenzSgwUtil.escapeJson(str));
		jsonBuilder.append("\"");

		return jsonBuilder;
	}
	
	public static String toJsonStr(HttpReturnCodeInfo httpReturnCodeEnum, String detail) {
		if (httpReturnCodeEnum == null) {
			// With no return-code info there is nothing to report, so the caller gets null instead
			// of a JSON string.
			return null;
		}

		StringBuilder jsonBuilder = new StringBuilder();
		jsonBuilder.append("{\"code\":");
		appendToJson(jsonBuilder, httpReturnCodeEnum.getReturnCodeStr());
		jsonBuilder.append(",\"message\":");
		appendToJson(jsonBuilder, httpReturnCodeEnum.getReasonPhrase());
		// The detail key is left out entirely when detail is null or empty, so the object then has
		// only code and message.
		if (detail != null && !"".equals(detail)) {
			jsonBuilder.append(",\"detail\":");
			appendToJson(jsonBuilder, detail);
		}
		jsonBuilder.append("}");

		return jsonBuilder.toString();
	}
	
	public static String getThrowableForShort(Throwable throwable) {
		StringBuilder throwableForShort = new StringBuilder(300);
		throwableForShort.append("throwableForShort=");
		if (throwable == null) {
			throwableForShort.append("null");
		} else {
			throwableForShort.append(throwable.getClass().getName());
			throwableForShort.append(": ");
			// A null message is appended as the text "null".
			throwableForShort.append(throwable.getMessage());
		}
		return throwableForShort.toString();
	}
	
	/**
	 * 
	 * @param date Date
	 * @return String 格式：yyyy-MM-dd'T'HH:mm:ss.SSSZ
	 */
	public static String formatDateTimeBeijing(Date date) {
		try {
			// 格式：yyyy-MM-dd'T'HH:mm:ss.SSSZ
			DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
			dateTimeFormat.setTimeZone(BEIJING_TIME_ZONE);

			return dateTimeFormat.format(date);
		} catch (Exception e) {
		}
		// Any formatting exception, such as the NullPointerException from a null date, yields an
		// empty string instead of propagating.
		return "";
	}
	
	/**
	 * 
	 * @param time long, milliseconds since the epoch
	 * @return String 格式：yyyy-MM-dd'T'HH:mm:ss.SSSZ
	 */
	public static String formatDateTimeBeijing(long time) {
		return formatDateTimeBeijing(new Date(time));
	}
	
	/**
	 * 
	 * @param privateKeyBytes PKCS#8 编码的私钥
	 * @param sourceBytes 消息摘要算法将这数据摘要后得到摘要结果
	 * @return 对消息摘要算法得到的结果进行签名得到的最终签名结果
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws SignatureException
	 * @throws InvalidKeySpecException
	 */
	public static byte[] signWithPrivateKey(byte[] privateKeyBytes, byte[] sourceBytes) 
		throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException, InvalidKeySpecException {
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
		// Requires a security provider registered under the name "SNED25519"; otherwise
		// getInstance throws NoSuchProviderException. Bytes that are not valid PKCS#8 make
		// generatePrivate throw InvalidKeySpecException.
		PrivateKey privateKey = KeyFactory.getInstance("EdDSA", "SNED25519").generatePrivate(keySpec);

		return signWithPrivateKey(privateKey, sourceBytes);
	}

	/**
	 * Ed25519签名算法，使用 SNED25519 Provider.
	 * 
	 * @param privateKey PrivateKey
	 * @param sourceBytes 待签名消息
	 * 1. 使用摘要“哈希”函数（如SHA512）来合并任何长度的消息，并返回（仅）长度为512位的固定长度字符串。
	 * 2. 基于ECC的数字签名方案（Edwards Curve 25519）用于对消息摘要进行数字签名。
	 * 消息摘要算法将这数据摘要后得到摘要结果，对消息摘要算法得到的结果进行签名得到的最终签名结果
	 * @return 经私钥对源数据签名后的结果
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchProviderException
	 * @throws SignatureException
	 */
	public static byte[] signWithPrivateKey(PrivateKey privateKey, byte[] sourceBytes) 
		throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, SignatureException {
		Signature signature = Signature.getInstance("SHA512withEdDSA", "SNED25519");
		// The order initSign, then update, then sign is required by the Signature API; calling
		// update before initSign throws SignatureException. A fresh instance is used on every
		// call.
		signature.initSign(privateKey);
		signature.update(sourceBytes);

		return signature.sign();
	}
	
	public static String getValueFromProperties(File propertiesFile, String key) {
		Properties properties = new Properties();
		InputStreamReader isr = null;
		try {
			isr = new InputStreamReader(new FileInputStream(propertiesFile), "UTF-8");
			// If opening or loading fails, the error is only logged and properties stays empty, so
			// the lookup below returns null.
			properties.load(isr);
		} catch (Exception e) {
			Log.w(TAG, "getValueFromProperties: benzSgwCertificatesPropertiesFile=" + propertiesFile + " key=" + key, e);
		} finally {
			// The reader is closed in finally whether or not the load succeeded, and close
			// failures are ignored.
			if (isr != null) {
				try {
					isr.close();
				} catch (Exception ignored) {
					// ignored
				}
			}
		}

		String value = properties.getProperty(key);

		// A missing key returns null unchanged. Otherwise, surrounding whitespace is trimmed from
		// the value.
		return value == null ? value : value.trim();
	}
}
