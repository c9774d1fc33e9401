package com.daltania.util;

import java.util.Locale;

public class EscapeUnescapeUtil {

	private EscapeUnescapeUtil() {
	}
	
	public static StringBuilder appendToJson(StringBuilder sb, String text) {
		// Null is written as a bare null, while an empty string becomes "".
		if (text == null) {
			sb.append("null");
			return sb;
		}
		sb.append("\"");
		sb.append(escapeJson(text));
		sb.append("\"");
		return sb;
	}
	
	public static String escapeJson(final String text) {
		if (text == null || "".equals(text)) {
			return "";
		}
		StringBuffer sb = new StringBuffer();
		final int l = text.length();
		for (int i = 0; i < l; i++) {
			sb.append(escapeJson(text.charAt(i)));
		}
		return sb.toString();
	}
	
    /**
     * Unicode
     */
	public static String escapeUnicode(final int c) {
		// Values above 0xFFFF get all of their hex digits, more than four; a char never reaches
		// this branch.
		if (c > 0xFFFF) {
			return "\\u" + hex(c);
		} else {
			char[] hd = ByteAndHexUtil.HEX_DIGITS_UPPER;
			return (new StringBuilder())
				.append("\\u")
				.append(hd[c >> 12 & 0xf])
				.append(hd[c >>  8 & 0xf])
				.append(hd[c >>  4 & 0xf])
				.append(hd[c       & 0xf])
				.toString();
		}
	}

	/**
	 * @param i Unicode
	 */
	public static String hex(final int i) {
		return Integer.toHexString(i).toUpperCase(Locale.US);
	}
	
	/**
	 * Escape JSON.
	 */
	public static String escapeJson(final char c) {
		StringBuffer sb = new StringBuffer();
		switch (c) {
		case '\"':
			sb.append("\\\"");
			break;
		case '\\':
			sb.append("\\\\");
			break;
		case '\b':
			sb.append("\\b");
			break;
		case '\f':
			sb.append("\\f");
			break;
		case '\n':
			sb.append("\\n");
			break;
		case '\r':
			sb.append("\\r");
			break;
		case '\t':
			sb.append("\\t");
			break;
		default:
			if (c < 32) {
				sb.append(escapeUnicode(c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

}
