/*
 * Defines eight HTTP request methods, each holding its upper-case name, and resolves a method
 * string to a constant by a trimmed, case-insensitive match.
 */
package com.daltania.net;

public enum HttpMethodEnum {
    GET("GET"),
    POST("POST"),
    HEAD("HEAD"),
    PUT("PUT"),
    DELETE("DELETE"),
    OPTIONS("OPTIONS"),
    TRACE("TRACE"),
    PATCH("PATCH");

    private final String name;

    private HttpMethodEnum(String name) {
        this.name = name;
    }

    /**
     * Returns null for blank or unknown input.
     */
    public static HttpMethodEnum toHttpMethodEnum(String method) {
        return toHttpMethodEnum(method, (HttpMethodEnum)null);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Null or blank input, or a name that matches no constant, returns defaultValue; " post "
     * resolves to POST.
     */
    public static HttpMethodEnum toHttpMethodEnum(String method, HttpMethodEnum defaultValue) {
        method = method == null ? "" : method.trim();
        if ("".equals(method)) {
            return defaultValue;
        } else {
            HttpMethodEnum[] methods = values();
            int methodCount = methods.length;

            for(int i = 0; i < methodCount; ++i) {
                HttpMethodEnum temp = methods[i];
                if (temp.getName().equalsIgnoreCase(method)) {
                    return temp;
                }
            }

            return defaultValue;
        }
    }
}
