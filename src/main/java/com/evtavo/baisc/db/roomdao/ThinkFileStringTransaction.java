/*
 * Holds one string and a ThinkFile DAO for three static queries keyed on that string, run against
 * the SQLite connection given to invoke. The string is passed before the DAO, matching the
 * routines' parameter order.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback for a ThinkFile query by a string argument; {@link #kind} selects the query. */
public final class ThinkFileStringTransaction implements Function1 {

    public final String value;
    public final ThinkFileDao_Impl dao;
    public final int kind;

    public ThinkFileStringTransaction(String str, ThinkFileDao_Impl thinkFileDao_Impl, int i) {
        this.kind = i;
        this.value = str;
        this.dao = thinkFileDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThinkFileDao_Impl.selectOneByVinOnConnection(this.value, this.dao, (SQLiteConnection) obj);
            case 1:
                return ThinkFileDao_Impl.selectListByVinOnConnection(this.value, this.dao, (SQLiteConnection) obj);
            // Selectors other than 0 and 1 all reach selectLastByVinOnConnection.
            default:
                return ThinkFileDao_Impl.selectLastByVinOnConnection(this.value, this.dao, (SQLiteConnection) obj);
        }
    }
}
