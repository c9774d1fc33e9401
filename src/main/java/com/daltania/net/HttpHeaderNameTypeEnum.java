/*
 * Maps header name style strings ("Common", "LowerCase", "original") to constants, matching
 * case-insensitively after trimming and falling back to a caller-supplied default.
 */
package com.daltania.net;

/**
 * HTTP头名称类型
 */
public enum HttpHeaderNameTypeEnum {

	/**
	 * COMMON
	 */
	COMMON("Common"),

	/**
	 * LOWER_CASE
	 */
	LOWER_CASE("LowerCase"),

	/**
	 * original
	 */
	ORIGINAL("original");

	private final String headerNameType;

	/**
	 * 构造函数
	 * 
	 * @param headerNameType
	 */
	private HttpHeaderNameTypeEnum(final String headerNameType) {
		this.headerNameType = headerNameType;
	}

	/**
	 * 从字符串转换
	 * 
	 * @param value
	 * @return
	 */
	public static HttpHeaderNameTypeEnum toHttpHeaderNameTypeEnum(
			final String value) {
		// Returns null for null, blank or unknown input.
		return toHttpHeaderNameTypeEnum(value, null);
	}

	/**
	 * @return the headerNameType
	 */
	public String getHeaderNameType() {
		return headerNameType;
	}

	/**
	 * 从字符串转换
	 * 
	 * @param headerNameType
	 * @param defaultValue
	 * @return
	 */
	public static HttpHeaderNameTypeEnum toHttpHeaderNameTypeEnum(
			String headerNameType, final HttpHeaderNameTypeEnum defaultValue) {
		// Null is treated as an empty string and surrounding whitespace is removed, so " lowercase
		// " becomes "lowercase".
		headerNameType = headerNameType == null ? "" : headerNameType.trim();
		if ("".equals(headerNameType)) {
			return defaultValue;
		}

		for (final HttpHeaderNameTypeEnum httpHeaderNameTypeEnum : HttpHeaderNameTypeEnum
				.values()) {
			// Case-insensitive comparison lets "lowercase" match LOWER_CASE and "ORIGINAL" match
			// ORIGINAL; anything else falls through to defaultValue.
			if (httpHeaderNameTypeEnum.getHeaderNameType()
					.equalsIgnoreCase(headerNameType)) {
				return httpHeaderNameTypeEnum;
			}
		}

		return defaultValue;
	}
}
