package com.daltania.net;

/**
 * HTTP表单数据编码方式
 */
public enum HttpFormEnctypeEnum {
	/**
	 * APPLICATION
	 */
	APPLICATION("application/x-www-form-urlencoded"),

	/**
	 * MULTIPART
	 */
	MULTIPART("multipart/form-data"),

	/**
	 * 二进制数据
	 */
	BINARY("application/octet-stream"),

	/**
	 * JSON数据
	 */
	JSON("application/json"),

	/**
	 * XML数据
	 */
	XML("text/xml"),

	/**
	 * HTML数据
	 */
	HTML("text/html"),

	/**
	 * 纯文本数据
	 */
	PLAIN("text/plain"),

	/**
	 * PDF数据
	 */
	PDF("application/pdf"),

	/**
	 * DOWNLOAD数据
	 */
	DOWNLOAD("application/x-download");

	private final String mime;

	/**
	 * 构造函数
	 * @param mime
	 */
	private HttpFormEnctypeEnum(String mime) {
		this.mime = mime;
	}

	/**
	 * 从字符串转换
	 * @param value
	 * @return
	 */
	public static HttpFormEnctypeEnum toHttpFormEnctypeEnum(String value) {
		return toHttpFormEnctypeEnum(value, null);
	}

	/**
	 * @return the mime
	 */
	public String getMime() {
		return mime;
	}

	/**
	 * 从字符串转换
	 * @param mime
	 * @param defaultValue
	 * @return
	 */
	public static HttpFormEnctypeEnum toHttpFormEnctypeEnum(String mime,
		HttpFormEnctypeEnum defaultValue) {
		// Null or blank input returns defaultValue. The one-argument overload passes null, so it
		// returns null.
		mime = mime == null ? "" : mime.trim();
		if ("".equals(mime)) {
			return defaultValue;
		}

		for (HttpFormEnctypeEnum enctypeEnum : HttpFormEnctypeEnum.values()) {
			// A case-insensitive exact match on the trimmed string. "text/plain; charset=UTF-8"
			// matches nothing and returns defaultValue.
			if (enctypeEnum.getMime().equalsIgnoreCase(mime)) {
				return enctypeEnum;
			}
		}

		return defaultValue;
	}
}
