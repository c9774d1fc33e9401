/*
 * Packages an alarm management entity and its DAO into a one-argument function that a caller runs
 * with an open SQLite connection, dispatching to the DAO's static insert or update routine. The
 * entity and DAO are fixed at construction, and invoke supplies only the connection, casting it so
 * that any other argument type throws ClassCastException.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.AlarmManagementEntity;

import kotlin.jvm.functions.Function1;

/** Connection callback for an alarm management entity; {@link #kind} selects the DAO operation. */
public final class AlarmManagementTransaction implements Function1 {

    public final AlarmManagementDao_Impl dao;

    public final AlarmManagementEntity entity;
    public final int kind;

    public AlarmManagementTransaction(AlarmManagementDao_Impl alarmManagementDao_Impl, AlarmManagementEntity alarmManagementEntity, int i) {
        this.kind = i;
        this.dao = alarmManagementDao_Impl;
        this.entity = alarmManagementEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AlarmManagementDao_Impl.executeInsert(this.dao, this.entity, (SQLiteConnection) obj);
            // Any kind other than 0 performs the update, so 1 and, say, 7 behave alike.
            default:
                return AlarmManagementDao_Impl.executeUpdate(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
