package com.daltania.util;

import java.net.URI;
import java.net.URL;
import java.util.Locale;

/**
 * URL工具类: 拆分协议/域名/端口/路径/查询串, 由父URL解析相对URL
 */
public final class UrlUtil {

    private UrlUtil() {
    }

    /**
     * 没有协议的串("a.com/x"或"//a.com/x")按defaultProtocol(空时为http)补全
     */
    private static URI toUri(String url) {
        if (StrUtil.isBlank(url)) {
            return null;
        }
        String tmp = url.trim();
        if (tmp.startsWith("//")) {
            tmp = "http:" + tmp;
        } else if (tmp.indexOf("://") < 0) {
            tmp = "http://" + tmp;
        }
        try {
            // Other illegal characters still make URI.create throw, which gives null.
            return URI.create(tmp.replace(" ", "%20"));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 小写的主机名, 如"https://A.com:8080/x"得到"a.com"; 解析不了时返回""
     */
    public static String getHost(String url) {
        URI uri = toUri(url);
        return uri == null || uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.US);
    }

    /**
     * 协议://域名[:端口], 如"https://a.com:8080/x?y"得到"https://a.com:8080"
     */
    public static String getProtocolDomainPort(String url) {
        URI uri = toUri(url);
        if (uri == null || uri.getHost() == null) {
            return "";
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() >= 0 ? ":" + uri.getPort() : "");
    }

    /**
     * 请求路径, 如"https://a.com/x/y?z"得到"/x/y"; 没有路径时为"/"
     */
    public static String getRequestUri(String url) {
        URI uri = toUri(url);
        if (uri == null) {
            return "";
        }
        String path = uri.getRawPath();
        return StrUtil.isBlank(path) ? "/" : path;
    }

    /**
     * 请求路径加查询串, 如"https://a.com/x/y?z=1"得到"/x/y?z=1"
     */
    public static String getRequestUriAndQuery(String url) {
        URI uri = toUri(url);
        if (uri == null) {
            return "";
        }
        String query = uri.getRawQuery();
        return getRequestUri(url) + (query == null ? "" : "?" + query);
    }

    /**
     * 由parentUrl解析url: url已带协议时原样返回, 以"//"开头时补上父URL的协议(或defaultProtocol), 其余按相对路径解析
     */
    public static String parse(String defaultProtocol, String parentUrl, String url) {
        if (StrUtil.isBlank(url)) {
            return parentUrl;
        }
        String tmp = url.trim();
        int schemeEnd = tmp.indexOf("://");
        if (schemeEnd > -1 && tmp.substring(0, schemeEnd).matches("[A-Za-z][A-Za-z0-9+.-]*")) {
            return tmp;
        }
        if (tmp.startsWith("//")) {
            URI parentUri = toUri(parentUrl);
            String protocol = parentUri != null && !StrUtil.isBlank(parentUrl) && parentUrl.indexOf("://") > -1 ? parentUri.getScheme()
                    : (StrUtil.isBlank(defaultProtocol) ? "http" : defaultProtocol);
            return protocol + ":" + tmp;
        }
        if (StrUtil.isBlank(parentUrl)) {
            return tmp;
        }
        try {
            return new URL(new URL(parentUrl.trim()), tmp).toString();
        } catch (Exception e) {
            return tmp;
        }
    }
}
