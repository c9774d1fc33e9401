package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CarSoftwareListAction implements Function1 {
    /**
     * 0 calls queryCarSoftwareByList, and every other value calls autoSelectCarSoftware$lambda$67.
     * No DAO instance is held because both targets are static and take only text, list and
     * connection.
     */
    public final int mode;

    public final String text;

    public final List list;

    public CarSoftwareListAction(String str, List list, int i) {
        this.mode = i;
        this.text = str;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return CarSoftwareDao_Impl.queryCarSoftwareByList(this.text, this.list, (SQLiteConnection) obj);
            default:
                return CarSoftwareDao_Impl.autoSelectCarSoftware$lambda$67(this.text, this.list, (SQLiteConnection) obj);
        }
    }
}
