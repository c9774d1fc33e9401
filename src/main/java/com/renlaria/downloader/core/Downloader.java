package com.renlaria.downloader.core;

/**
 * Carries out the missions of one mission class; ZDownloader keeps one per class.
 */
public interface Downloader<T extends Mission> {

    void download(T mission);
}
