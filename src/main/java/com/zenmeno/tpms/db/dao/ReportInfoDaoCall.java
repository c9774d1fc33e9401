/*
 * Holds a ReportInfo batch operation until a connection is available. invoke then hands the stored
 * DAO, the array and the connection, cast to SQLiteConnection, to the insert, delete or update
 * helper chosen by action.
 */
package com.zenmeno.tpms.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.zenmeno.tpms.entity.ReportInfo;

import kotlin.jvm.functions.Function1;

public final class ReportInfoDaoCall implements Function1 {

    public final int action;
    public final ReportInfoDao_Impl dao;
    public final ReportInfo[] infos;

    public ReportInfoDaoCall(ReportInfoDao_Impl dao, ReportInfo[] infos, int action) {
        this.action = action;
        this.dao = dao;
        this.infos = infos;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        switch (this.action) {
            case 0:
                return ReportInfoDao_Impl.insertInConnection(this.dao, this.infos, (SQLiteConnection) _connection);
            case 1:
                return ReportInfoDao_Impl.deleteInConnection(this.dao, this.infos, (SQLiteConnection) _connection);
            // Codes 0 and 1 select insert and delete, and every other value, not only 2, runs an
            // update.
            default:
                return ReportInfoDao_Impl.updateInConnection(this.dao, this.infos, (SQLiteConnection) _connection);
        }
    }
}
