/*
 * Binds one ThinkReport and its DAO into a connection callback that deletes, updates or inserts
 * the report through static DAO routines and returns their result.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.ThinkReport;

import kotlin.jvm.functions.Function1;

/** Connection callback for a ThinkReport entity; {@link #kind} selects delete, update or insert. */
public final class ThinkReportEntityTransaction implements Function1 {

    public final ThinkReportDao_Impl dao;

    public final ThinkReport report;
    /**
     * The order differs from the ThinkFile entity callback: here 0 deletes and the default branch
     * inserts.
     */
    public final int kind;

    public ThinkReportEntityTransaction(ThinkReportDao_Impl thinkReportDao_Impl, ThinkReport thinkReport, int i) {
        this.kind = i;
        this.dao = thinkReportDao_Impl;
        this.report = thinkReport;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThinkReportDao_Impl.deleteReport(this.dao, this.report, (SQLiteConnection) obj);
            case 1:
                return ThinkReportDao_Impl.updateReport(this.dao, this.report, (SQLiteConnection) obj);
            // So any selector outside 0 and 1, not just 2, inserts the report.
            default:
                return ThinkReportDao_Impl.insertReport(this.dao, this.report, (SQLiteConnection) obj);
        }
    }
}
