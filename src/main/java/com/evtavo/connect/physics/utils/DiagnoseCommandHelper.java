/*
 * Holds one DiagnoseCommandIService for the whole process, created on the first getInstance. obj
 * stays null until initInstance is called, and each later call replaces it.
 */
package com.evtavo.connect.physics.utils;

/**
 * Process-wide holder for the diagnosis session's command checks.
 */
public class DiagnoseCommandHelper {
    public DiagnoseCommandIService obj;
    private static DiagnoseCommandHelper instance;

    private DiagnoseCommandHelper() {
    }

    public static DiagnoseCommandHelper getInstance() {
        if (instance == null) {
            instance = new DiagnoseCommandHelper();
        }
        return instance;
    }

    public void initInstance(DiagnoseCommandIService obj) {
        this.obj = obj;
    }
}
