package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.DashboardItemEntity;

import kotlin.jvm.functions.Function1;

public final class DashboardItemEntityAction implements Function1 {
    /**
     * 0 runs updateItemEntity$lambda$15, and any other value runs insertItemEntity$lambda$9, so
     * the default is the insert helper, not the update one.
     */
    public final int mode;

    public final DashboardItemDao_Impl dao;

    public final DashboardItemEntity entity;

    public DashboardItemEntityAction(DashboardItemDao_Impl dashboardItemDao_Impl, DashboardItemEntity dashboardItemEntity, int i) {
        this.mode = i;
        this.dao = dashboardItemDao_Impl;
        this.entity = dashboardItemEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return DashboardItemDao_Impl.updateItemEntity$lambda$15(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return DashboardItemDao_Impl.insertItemEntity$lambda$9(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
