/*
 * Wraps a batch write on OEStatistics rows as a one-argument function. The constructor fixes the
 * DAO, the array and an action code. invoke later runs the matching static helper against the
 * connection it receives, cast to SQLiteConnection.
 */
package com.zenmeno.tpms.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zenmeno.tpms.db.bean.OEStatistics;

import kotlin.jvm.functions.Function1;

public final class OEStatisticsDaoCall implements Function1 {

    public final int action;
    public final OEStatisticsDao_Impl dao;
    public final OEStatistics[] statistics;

    public OEStatisticsDaoCall(OEStatisticsDao_Impl oEStatisticsDao_Impl, OEStatistics[] oEStatisticsArr, int i) {
        this.action = i;
        this.dao = oEStatisticsDao_Impl;
        this.statistics = oEStatisticsArr;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        switch (this.action) {
            case 0:
                return OEStatisticsDao_Impl.performUpdate(this.dao, this.statistics, (SQLiteConnection) _connection);
            case 1:
                return OEStatisticsDao_Impl.performDelete(this.dao, this.statistics, (SQLiteConnection) _connection);
            // Any code other than 0 or 1 inserts; for example, action 2 and action 7 both reach
            // performInsert.
            default:
                return OEStatisticsDao_Impl.performInsert(this.dao, this.statistics, (SQLiteConnection) _connection);
        }
    }
}
