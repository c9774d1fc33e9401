/*
 * Worker-thread contract that prepares a mission and returns a Result.
 */
package com.renlaria.downloader.core;

import androidx.annotation.WorkerThread;

public interface Initializer<T extends Mission> {

    @WorkerThread
    Result initMission(Downloader<T> downloader, T mission);
}
