/*
 * Contract for loading, listing and destroying missions and for telling registered observers about
 * loads, additions, finishes and deletions, each with the mission's list position.
 */
package com.renlaria.downloader.core;

import androidx.annotation.NonNull;

import java.util.List;

public interface MissionManager<T extends Mission> {

    void loadMissions();

    void destroy();

    void register(@NonNull Observer<T> observer);

    interface Observer<T extends Mission> {

        void onMissionLoaded(List<T> list);

        void onMissionAdd(T mission, int position);

        void onMissionFinished(T mission, int position);

        void onMissionDelete(T mission, int position);
    }

    List<T> getMissions();
}
