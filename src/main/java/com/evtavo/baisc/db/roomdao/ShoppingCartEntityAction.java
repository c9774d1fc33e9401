package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.entity.SoftDetailEntity;

import kotlin.jvm.functions.Function1;

public final class ShoppingCartEntityAction implements Function1 {
    /**
     * 0 selects runDeleteSoftDetailEntity$lambda$25, and any other value selects
     * runInsertShopCarEntity$lambda$14, so mode 1 or any unexpected value takes the insert helper.
     */
    public final int mode;

    public final ShoppingCartDao_Impl dao;

    public final SoftDetailEntity entity;

    public ShoppingCartEntityAction(ShoppingCartDao_Impl shoppingCartDao_Impl, SoftDetailEntity softDetailEntity, int i) {
        this.mode = i;
        this.dao = shoppingCartDao_Impl;
        this.entity = softDetailEntity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ShoppingCartDao_Impl.runDeleteSoftDetailEntity$lambda$25(this.dao, this.entity, (SQLiteConnection) obj);
            default:
                return ShoppingCartDao_Impl.runInsertShopCarEntity$lambda$14(this.dao, this.entity, (SQLiteConnection) obj);
        }
    }
}
