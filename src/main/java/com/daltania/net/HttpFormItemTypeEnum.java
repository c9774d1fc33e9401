/*
 * Maps the form item type strings "text" and "file" to constants, matching case-insensitively
 * after trimming and returning a caller-supplied default when nothing matches.
 */
package com.daltania.net;

import com.daltania.util.StrUtil;

/**
 * HTTP表单项类型
 */
public enum HttpFormItemTypeEnum {
	
	/**
	 * TEXT
	 */
	TEXT("text"),
	
	/**
	 * FILE
	 */
	FILE("file");

	private final String httpFormItemType;

	/**
	 * 构造函数
	 * @param httpFormItemType
	 */
	private HttpFormItemTypeEnum(String httpFormItemType) {
		this.httpFormItemType = httpFormItemType;
	}
	
	/**
	 * 从字符串转换
	 * @param value
	 * @return
	 */
	public static HttpFormItemTypeEnum toHttpReturnTypeEnum(String value) {
		// Returns null for blank or unknown input.
		return toHttpReturnTypeEnum(value, null);
	}

	public String getHttpFormItemType() {
		return httpFormItemType;
	}

	/**
	 * 从字符串转换
	 * @param value
	 * @param defaultValue
	 * @return
	 */
	public static HttpFormItemTypeEnum toHttpReturnTypeEnum(String value,
			HttpFormItemTypeEnum defaultValue) {
		// Trims through StrUtil and falls back to the default when nothing is left; "FILE " gives
		// FILE, "image" gives defaultValue.
		if ("".equals(value = StrUtil.trim(value))) {
			return defaultValue;
		}
		
		for (HttpFormItemTypeEnum httpFormItemTypeEnum : values()) {
			if (httpFormItemTypeEnum.getHttpFormItemType().equalsIgnoreCase(value)) {
				return httpFormItemTypeEnum;
			}
		}
		
		return defaultValue;
	}
}
