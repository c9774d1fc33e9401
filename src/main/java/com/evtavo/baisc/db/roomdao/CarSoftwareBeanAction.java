package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.api.user.bean.CarSoftwareBean;

import kotlin.jvm.functions.Function1;

public final class CarSoftwareBeanAction implements Function1 {
    /**
     * 0 goes to insertCarSoftwareList$lambda$9, 1 to insertCarSoftware$lambda$11 and 2 to
     * updateSoftListStatus$lambda$49. Every other value, for example 3 or -1, falls through to
     * deleteCarSoftware$lambda$13 rather than failing.
     */
    public final int mode;

    public final CarSoftwareDao_Impl dao;

    public final CarSoftwareBean bean;

    public CarSoftwareBeanAction(CarSoftwareDao_Impl carSoftwareDao_Impl, CarSoftwareBean carSoftwareBean, int i) {
        this.mode = i;
        this.dao = carSoftwareDao_Impl;
        this.bean = carSoftwareBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return CarSoftwareDao_Impl.insertCarSoftwareList$lambda$9(this.dao, this.bean, (SQLiteConnection) obj);
            case 1:
                return CarSoftwareDao_Impl.insertCarSoftware$lambda$11(this.dao, this.bean, (SQLiteConnection) obj);
            case 2:
                return CarSoftwareDao_Impl.updateSoftListStatus$lambda$49(this.dao, this.bean, (SQLiteConnection) obj);
            default:
                return CarSoftwareDao_Impl.deleteCarSoftware$lambda$13(this.dao, this.bean, (SQLiteConnection) obj);
        }
    }
}
