/*
 * Combines a string, a list and a ThinkReport DAO into a callback for six static queries, three
 * whose names start with queryByReportType and three with queryByVehicleName. All six receive the
 * same value, list and DAO, followed by the connection passed to invoke.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Connection callback for a ThinkReport query by a string and a list; {@link #kind} selects the query. */
public final class ThinkReportListTransaction implements Function1 {

    public final String value;
    public final List list;
    public final ThinkReportDao_Impl dao;
    /**
     * Values 0 to 2 pick the report type queries and 3 to 5 pick the vehicle name queries; within
     * each group of three, the offset chooses the plain, ContainsOther or NotContainsOther form.
     * Any other value behaves like 5.
     */
    public final int kind;

    public ThinkReportListTransaction(String str, List list, ThinkReportDao_Impl thinkReportDao_Impl, int i) {
        this.kind = i;
        this.value = str;
        this.list = list;
        this.dao = thinkReportDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThinkReportDao_Impl.queryByReportType(this.value, this.list, this.dao, (SQLiteConnection) obj);
            case 1:
                return ThinkReportDao_Impl.queryByReportTypeContainsOther(this.value, this.list, this.dao, (SQLiteConnection) obj);
            case 2:
                return ThinkReportDao_Impl.queryByReportTypeNotContainsOther(this.value, this.list, this.dao, (SQLiteConnection) obj);
            case 3:
                return ThinkReportDao_Impl.queryByVehicleName(this.value, this.list, this.dao, (SQLiteConnection) obj);
            case 4:
                return ThinkReportDao_Impl.queryByVehicleNameContainsOther(this.value, this.list, this.dao, (SQLiteConnection) obj);
            default:
                return ThinkReportDao_Impl.queryByVehicleNameNotContainsOther(this.value, this.list, this.dao, (SQLiteConnection) obj);
        }
    }
}
