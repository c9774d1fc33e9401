package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.UserVehicleEntity;

import kotlin.jvm.functions.Function1;

public final class UserVehicleEntityAction implements Function1 {
    /**
     * 0 runs runInsertUserVehicle$lambda$11, and every other value runs
     * runUpdateSelectStatus$lambda$21. The entity is fixed at construction, so each entity needs
     * its own action.
     */
    public final int mode;

    public final UserVehicleDao_Impl dao;

    public final UserVehicleEntity entity;

    public UserVehicleEntityAction(UserVehicleDao_Impl userVehicleDao_Impl, UserVehicleEntity userVehicleEntity, int i) {
        this.mode = i;
        this.dao = userVehicleDao_Impl;
        this.entity = userVehicleEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return UserVehicleDao_Impl.runInsertUserVehicle$lambda$11(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return UserVehicleDao_Impl.runUpdateSelectStatus$lambda$21(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
