package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.DeviceListEntity;

import kotlin.jvm.functions.Function1;

public final class DeviceListEntityAction implements Function1 {
    /**
     * 0 selects runInsert$lambda$26, and every other value selects runUpdate$lambda$35; the
     * default here is the update helper, the reverse of DashboardItemEntityAction.
     */
    public final int mode;

    public final DeviceListDao_Impl dao;

    public final DeviceListEntity entity;

    public DeviceListEntityAction(DeviceListDao_Impl deviceListDao_Impl, DeviceListEntity deviceListEntity, int i) {
        this.mode = i;
        this.dao = deviceListDao_Impl;
        this.entity = deviceListEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return DeviceListDao_Impl.runInsert$lambda$26(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return DeviceListDao_Impl.runUpdate$lambda$35(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
