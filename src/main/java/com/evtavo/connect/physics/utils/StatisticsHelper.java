/*
 * Holds one shared StatisticsIService, set by initInstance and read through the public obj field.
 */
package com.evtavo.connect.physics.utils;

public class StatisticsHelper {
    public StatisticsIService obj;

    private StatisticsHelper() {
    }

    public static StatisticsHelper getInstance() {
        if (instance == null) {
            instance = new StatisticsHelper();
        }
        return instance;
    }
    private static StatisticsHelper instance;

    /**
     * Until this runs, obj is null; each call replaces the earlier service.
     */
    public void initInstance(StatisticsIService obj) {
        this.obj = obj;
    }
}
