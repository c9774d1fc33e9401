/*
 * Main-thread callback that receives the list of loaded missions.
 */
package com.renlaria.downloader.core;

import androidx.annotation.MainThread;

import java.util.List;

public interface MissionLoader<T extends Mission> {

    @MainThread
    void onLoad(List<T> list);
}
