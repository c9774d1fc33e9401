package com.evtavo.connect.physics.utils;

import com.evtavo.baselib.utils.MLog;

/**
 * The app's log settings as the DiagnosticOnline config reads them: debug when the app's log is.
 */
public class AppMlogConfig {

    private static final AppMlogConfig INSTANCE = new AppMlogConfig();

    public static AppMlogConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebug() {
        return MLog.isDebug;
    }
}
