/*
 * Worker-thread contract that handles one non-null Block of a mission and returns a Result.
 */
package com.renlaria.downloader.core;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.renlaria.downloader.core.model.Block;

public interface Transfer<T extends Mission> {

    @WorkerThread
    Result transfer(T mission, @NonNull Block block);
}
