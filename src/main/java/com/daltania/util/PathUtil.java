package com.daltania.util;

/**
 * 路径工具类
 */
public final class PathUtil {

    private PathUtil() {
    }

    /**
     * 反斜杠转成斜杠
     */
    public static String backSlashToSlash(String path) {
        return path == null ? null : path.replace('\\', '/');
    }

    /**
     * 转成web路径: 反斜杠转斜杠, 连续的斜杠合并成一个(协议的"://"除外), 如"a\\b//c"得到"a/b/c"
     */
    public static String toWebPath(String path) {
        if (path == null) {
            return null;
        }
        String tmp = backSlashToSlash(path);
        int protocolIndex = tmp.indexOf("://");
        String prefix = "";
        if (protocolIndex > 0) {
            prefix = tmp.substring(0, protocolIndex + 3);
            tmp = tmp.substring(protocolIndex + 3);
        }
        return prefix + tmp.replaceAll("/{2,}", "/");
    }
}
