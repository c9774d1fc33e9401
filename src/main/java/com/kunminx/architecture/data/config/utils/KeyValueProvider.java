package com.kunminx.architecture.data.config.utils;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class KeyValueProvider {
    private final static HashMap<String, Object> keyValueGroup = new HashMap<>();

    @NonNull
    public static <T> T get(Class<?> tClass) {
        try {
            String key = tClass.getName();
            // One instance is cached per class name, created through the public no-argument
            // constructor of the name plus "Impl".
            if (keyValueGroup.get(key) != null) {
                return (T) keyValueGroup.get(key);
            } else {
                Object o = Class.forName(key + "Impl").newInstance();
                keyValueGroup.put(key, o);
                return (T) o;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            // On failure a new plain Object is returned and not cached, so the next call tries the
            // lookup again.
            return (T) new Object();
        }
    }
}
