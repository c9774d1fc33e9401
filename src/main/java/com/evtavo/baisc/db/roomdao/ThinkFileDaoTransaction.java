/*
 * Turns a ThinkFile DAO and a selector into a connection callback for four of the DAO's static
 * queries that take no other argument. Only the DAO and the connection reach the static routine.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback for an argument-less ThinkFile query; {@link #kind} selects the query. */
public final class ThinkFileDaoTransaction implements Function1 {

    public final ThinkFileDao_Impl dao;
    /**
     * 0 calls selectAllOnConnection, 1 calls selectLastOnConnection, 2 calls
     * selectAllFinishOnConnection, and any other value calls the grouped variant.
     */
    public final int kind;

    public ThinkFileDaoTransaction(ThinkFileDao_Impl thinkFileDao_Impl, int i) {
        this.kind = i;
        this.dao = thinkFileDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThinkFileDao_Impl.selectAllOnConnection(this.dao, (SQLiteConnection) obj);
            case 1:
                return ThinkFileDao_Impl.selectLastOnConnection(this.dao, (SQLiteConnection) obj);
            case 2:
                return ThinkFileDao_Impl.selectAllFinishOnConnection(this.dao, (SQLiteConnection) obj);
            default:
                return ThinkFileDao_Impl.selectAllFinishGroupByVinAndSoftPackageIdOnConnection(this.dao, (SQLiteConnection) obj);
        }
    }
}
