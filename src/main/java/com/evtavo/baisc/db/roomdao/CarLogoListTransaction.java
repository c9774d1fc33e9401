/*
 * Holds a list of car logo entities with their DAO and, when invoked with an SQLite connection,
 * hands all three to one of the DAO's two static list-insert routines. The list is stored by
 * reference, so changes made to it before invoke reach the insert.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Connection callback inserting a list of car logo entities; {@link #kind} selects the variant. */
public final class CarLogoListTransaction implements Function1 {

    public final CarLogoDao_Impl dao;

    public final List list;
    public final int kind;

    public CarLogoListTransaction(CarLogoDao_Impl carLogoDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = carLogoDao_Impl;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CarLogoDao_Impl.insertEntityListBlocking(this.dao, this.list, (SQLiteConnection) obj);
            // Selector 0 calls the blocking variant, and every other value calls insertEntityList.
            default:
                return CarLogoDao_Impl.insertEntityList(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
