/*
 * Pairs a long identifier with a loosely typed target and runs one of four static routines on the
 * alarm management, dashboard panel, ThinkFile or ThinkReport DAOs when invoked with a connection.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback taking a long argument; {@link #target} is a String or a DAO depending on {@link #kind}. */
public final class ObjectLongTransaction implements Function1 {

    public final long id;
    /**
     * Must fit kind: a String for 0, a DashboardPanelDao_Impl for 1, a ThinkFileDao_Impl for 2 and
     * a ThinkReportDao_Impl otherwise. The constructor does not check it, so a mismatch shows up
     * as a ClassCastException only when invoke runs.
     */
    public final Object target;
    public final int kind;

    public ObjectLongTransaction(int i, long j, Object obj) {
        this.kind = i;
        this.id = j;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AlarmManagementDao_Impl.executeDeleteByUidAndVin((String) this.target, this.id, (SQLiteConnection) obj);
            case 1:
                return DashboardPanelDao_Impl.queryPanelWithItemsByUid(this.id, (DashboardPanelDao_Impl) this.target, (SQLiteConnection) obj);
            case 2:
                return ThinkFileDao_Impl.selectByIdOnConnection(this.id, (ThinkFileDao_Impl) this.target, (SQLiteConnection) obj);
            default:
                return ThinkReportDao_Impl.queryByThinkFileId(this.id, (ThinkReportDao_Impl) this.target, (SQLiteConnection) obj);
        }
    }
}
