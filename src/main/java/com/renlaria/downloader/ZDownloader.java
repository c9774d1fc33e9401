package com.renlaria.downloader;

import com.renlaria.downloader.core.Downloader;
import com.renlaria.downloader.core.Mission;

import java.util.HashMap;
import java.util.Map;

/**
 * The registry of downloaders: each mission class is carried out by the downloader registered for
 * it at start-up.
 */
public final class ZDownloader {

    private static final Map<Class<?>, Downloader<?>> DOWNLOADERS = new HashMap<>();

    private ZDownloader() {
    }

    public static synchronized <T extends Mission> void register(Class<T> clazz, Downloader<T> downloader) {
        DOWNLOADERS.put(clazz, downloader);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T extends Mission> Downloader<T> get(Class<T> clazz) {
        Downloader<T> downloader = (Downloader<T>) DOWNLOADERS.get(clazz);
        if (downloader == null) {
            throw new IllegalStateException("no downloader registered for " + clazz.getName());
        }
        return downloader;
    }
}
