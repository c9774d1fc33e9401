/*
 * Binds one ThinkFile entity and its DAO into a callback that, once handed an SQLite connection,
 * inserts, updates or deletes that entity through the DAO's static routines and returns their
 * result. All three values are fixed in the constructor.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.ThinkFile;

import kotlin.jvm.functions.Function1;

/** Connection callback for a ThinkFile entity; {@link #kind} selects insert, update or delete. */
public final class ThinkFileEntityTransaction implements Function1 {

    public final ThinkFileDao_Impl dao;

    public final ThinkFile file;
    public final int kind;

    public ThinkFileEntityTransaction(ThinkFileDao_Impl thinkFileDao_Impl, ThinkFile thinkFile, int i) {
        this.kind = i;
        this.dao = thinkFileDao_Impl;
        this.file = thinkFile;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThinkFileDao_Impl.insertOnConnection(this.dao, this.file, (SQLiteConnection) obj);
            case 1:
                return ThinkFileDao_Impl.updateOnConnection(this.dao, this.file, (SQLiteConnection) obj);
            // Any selector other than 0 or 1 deletes the entity.
            default:
                return ThinkFileDao_Impl.deleteOnConnection(this.dao, this.file, (SQLiteConnection) obj);
        }
    }
}
