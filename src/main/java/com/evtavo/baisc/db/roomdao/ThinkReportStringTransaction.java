/*
 * Holds a single string and a ThinkReport DAO for four static lookups keyed on that string. invoke
 * casts its argument to SQLiteConnection and passes the value, the DAO and the connection in that
 * order.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback for a ThinkReport query by a string argument; {@link #kind} selects the query. */
public final class ThinkReportStringTransaction implements Function1 {

    public final String value;
    public final ThinkReportDao_Impl dao;
    /**
     * 0 to 2 map to queryByReportName, queryBySoftPackageIdNoVin and queryByVin.
     */
    public final int kind;

    public ThinkReportStringTransaction(String str, ThinkReportDao_Impl thinkReportDao_Impl, int i) {
        this.kind = i;
        this.value = str;
        this.dao = thinkReportDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThinkReportDao_Impl.queryByReportName(this.value, this.dao, (SQLiteConnection) obj);
            case 1:
                return ThinkReportDao_Impl.queryBySoftPackageIdNoVin(this.value, this.dao, (SQLiteConnection) obj);
            case 2:
                return ThinkReportDao_Impl.queryByVin(this.value, this.dao, (SQLiteConnection) obj);
            // Selectors beyond 0 to 2, including negative ones, fall through to queryByReportId.
            default:
                return ThinkReportDao_Impl.queryByReportId(this.value, this.dao, (SQLiteConnection) obj);
        }
    }
}
