package com.daltania.log;

/**
 * 类加载工具: 先用当前线程的ClassLoader, 再用本类的ClassLoader; 找不到时返回null
 */
public final class ClassLoaderUtil {

    private ClassLoaderUtil() {
    }

    public static Class<?> getClazz(String className) {
        if (className == null || className.trim().length() <= 0) {
            return null;
        }
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        if (classLoader != null) {
            try {
                return Class.forName(className.trim(), true, classLoader);
            } catch (Throwable e) {
                // try this class's loader below
            }
        }
        try {
            return Class.forName(className.trim(), true, ClassLoaderUtil.class.getClassLoader());
        } catch (Throwable e) {
            return null;
        }
    }
}
