/*
 * Binds a speed clock entity and its DAO into a callback that writes the entity through the DAO's
 * static insert or update routine on the SQLite connection passed to invoke. The result of that
 * routine is returned unchanged.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.SpeedClockEntity;

import kotlin.jvm.functions.Function1;

/** Connection callback for a speed clock entity; {@link #kind} selects the DAO operation. */
public final class SpeedClockTransaction implements Function1 {

    public final SpeedClockDao_Impl dao;

    public final SpeedClockEntity entity;
    public final int kind;

    public SpeedClockTransaction(SpeedClockDao_Impl speedClockDao_Impl, SpeedClockEntity speedClockEntity, int i) {
        this.kind = i;
        this.dao = speedClockDao_Impl;
        this.entity = speedClockEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SpeedClockDao_Impl.executeInsert(this.dao, this.entity, (SQLiteConnection) obj);
            // Every selector except 0 updates.
            default:
                return SpeedClockDao_Impl.executeUpdate(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
