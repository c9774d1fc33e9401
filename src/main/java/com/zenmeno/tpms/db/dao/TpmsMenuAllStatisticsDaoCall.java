/*
 * Turns a batch operation on TpmsMenuAllStatistics rows into a one-argument function. The
 * constructor records the DAO, the rows and an action code. invoke runs the delete, insert or
 * update helper chosen by that code on the connection passed in.
 */
package com.zenmeno.tpms.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics;

import kotlin.jvm.functions.Function1;

public final class TpmsMenuAllStatisticsDaoCall implements Function1 {

    public final int action;
    public final TpmsMenuAllStatisticsDao_Impl dao;
    public final TpmsMenuAllStatistics[] statistics;

    public TpmsMenuAllStatisticsDaoCall(TpmsMenuAllStatisticsDao_Impl tpmsMenuAllStatisticsDao_Impl, TpmsMenuAllStatistics[] tpmsMenuAllStatisticsArr, int i) {
        this.action = i;
        this.dao = tpmsMenuAllStatisticsDao_Impl;
        this.statistics = tpmsMenuAllStatisticsArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        // The code order differs from the report and OE statistics wrappers: here 0 deletes and 1
        // inserts, and any other code, such as 2, updates.
        switch (this.action) {
            case 0:
                return TpmsMenuAllStatisticsDao_Impl.deleteInConnection(this.dao, this.statistics, (SQLiteConnection) _connection);
            case 1:
                return TpmsMenuAllStatisticsDao_Impl.insertInConnection(this.dao, this.statistics, (SQLiteConnection) _connection);
            default:
                return TpmsMenuAllStatisticsDao_Impl.updateInConnection(this.dao, this.statistics, (SQLiteConnection) _connection);
        }
    }
}
