/*
 * Lists the forms an HTTP result value can take, each tied to a string name. toHttpReturnTypeEnum
 * maps a string back to a constant after trimming it, ignoring case, and falls back to a
 * caller-chosen default when nothing matches.
 */
package com.daltania.net;

import com.daltania.util.StrUtil;

public enum HttpReturnTypeEnum {
    
    VOID("void"),
    TEXT("text"),
    BYTE_ARR("byte[]"),
    BASE64_BASIC("base64Basic"),
    BASE64_MIME("base64Mime"),
    BASE64_URL("base64Url"),
    INPUT_STREAM("inputStream"),
    FILE("file");

    private final String httpReturnType;
    
    private HttpReturnTypeEnum(String strVal) {
        this.httpReturnType = strVal;
    }

    public String getHttpReturnType() {
        return httpReturnType;
    }

    public static HttpReturnTypeEnum toHttpReturnTypeEnum(String str) {
        // Uses null as the default, so callers must check for null on a blank or unknown input.
        return toHttpReturnTypeEnum(str, null);
    }

    public static HttpReturnTypeEnum toHttpReturnTypeEnum(String str, HttpReturnTypeEnum defaultVal) {
        final String trimmedStr = StrUtil.trim(str);
        // Blank input returns the default without scanning the constants.
        if ("".equals(trimmedStr)) {
            return defaultVal;
        } else {
            for (HttpReturnTypeEnum httpReturnTypeEnum : HttpReturnTypeEnum.values()) {
                if (httpReturnTypeEnum.getHttpReturnType().equalsIgnoreCase(trimmedStr)) {
                    return httpReturnTypeEnum;
                } else {
                    //Continue loop
                }
            }
            // Two extra spellings are accepted for BYTE_ARR. For example, "BYTEARR" matches
            // "byteArr" ignoring case.
            if ("byte_arr".equalsIgnoreCase(trimmedStr) || "byteArr".equalsIgnoreCase(trimmedStr)) {
                return HttpReturnTypeEnum.BYTE_ARR;
            } else {
                return defaultVal;
            }
        }
    }

}
