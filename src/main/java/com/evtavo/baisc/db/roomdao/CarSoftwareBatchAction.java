package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CarSoftwareBatchAction implements Function1 {
    /**
     * 0 routes to insertCarSoftwareList$lambda$4, and any other value routes to
     * updateSoftListStatus$lambda$45.
     */
    public final int mode;

    public final CarSoftwareDao_Impl dao;

    public final List list;

    public CarSoftwareBatchAction(CarSoftwareDao_Impl carSoftwareDao_Impl, List list, int i) {
        this.mode = i;
        this.dao = carSoftwareDao_Impl;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The dao is passed explicitly because the target is static.
                return CarSoftwareDao_Impl.insertCarSoftwareList$lambda$4(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return CarSoftwareDao_Impl.updateSoftListStatus$lambda$45(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
