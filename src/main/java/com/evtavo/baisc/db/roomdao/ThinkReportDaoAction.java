package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ThinkReportDaoAction implements Function1 {
    /**
     * 0 runs queryOfflineReports, 1 runs queryAll, and every other value runs
     * queryAllContainsOther. No query arguments are captured, so each call gets only the DAO and
     * the connection.
     */
    public final int mode;

    public final ThinkReportDao_Impl dao;

    public ThinkReportDaoAction(ThinkReportDao_Impl thinkReportDao_Impl, int i) {
        this.mode = i;
        this.dao = thinkReportDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        ThinkReportDao_Impl thinkReportDao_Impl = this.dao;
        switch (i) {
            case 0:
                return ThinkReportDao_Impl.queryOfflineReports(thinkReportDao_Impl, (SQLiteConnection) obj);
            case 1:
                return ThinkReportDao_Impl.queryAll(thinkReportDao_Impl, (SQLiteConnection) obj);
            default:
                return ThinkReportDao_Impl.queryAllContainsOther(thinkReportDao_Impl, (SQLiteConnection) obj);
        }
    }
}
