/*
 * Binds one car logo entity and its DAO into a callback that, given an SQLite connection, runs the
 * DAO's static update, insert or delete statement for that entity. Construction stores the three
 * values, and invoke does the dispatch and returns whatever the static routine returns.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.CarLogoEntity;

import kotlin.jvm.functions.Function1;

/** Connection callback for a car logo entity; {@link #kind} selects update, insert or delete. */
public final class CarLogoEntityTransaction implements Function1 {

    public final CarLogoDao_Impl dao;

    public final CarLogoEntity entity;
    public final int kind;

    public CarLogoEntityTransaction(CarLogoDao_Impl carLogoDao_Impl, CarLogoEntity carLogoEntity, int i) {
        this.kind = i;
        this.dao = carLogoDao_Impl;
        this.entity = carLogoEntity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CarLogoDao_Impl.updateEntityStatement(this.dao, this.entity, (SQLiteConnection) obj);
            case 1:
                return CarLogoDao_Impl.insertEntityStatement(this.dao, this.entity, (SQLiteConnection) obj);
            // Any selector other than 0 and 1 leads to a delete, so 2 and 9 behave the same.
            default:
                return CarLogoDao_Impl.deleteCarLogoEntityStatement(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
