package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.SerialEntity;

import kotlin.jvm.functions.Function1;

public final class SerialEntityAction implements Function1 {
    /**
     * 0 selects insertSerialEntity$lambda$18, and any other value selects
     * updateSerialEntity$lambda$29. The DAO instance is passed explicitly because the helpers are
     * static.
     */
    public final int mode;

    public final SerialNoDao_Impl dao;

    public final SerialEntity entity;

    public SerialEntityAction(SerialNoDao_Impl serialNoDao_Impl, SerialEntity serialEntity, int i) {
        this.mode = i;
        this.dao = serialNoDao_Impl;
        this.entity = serialEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return SerialNoDao_Impl.insertSerialEntity$lambda$18(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return SerialNoDao_Impl.updateSerialEntity$lambda$29(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
