package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class IntParamDaoAction implements Function1 {
    public final int mode;

    public final String text;

    public final int number;

    /**
     * The first int is the data value and the second is mode, so (s, 7, 2) calls
     * queryShopCartDeviceList with s and 7.
     */
    public IntParamDaoAction(String str, int i, int i2) {
        this.mode = i2;
        this.text = str;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Mode 0 goes to CarSoftwareDao_Impl and 1 to SerialNoDao_Impl. Modes 2 to 4 and every
        // other value go to ShoppingCartDao_Impl, with runDeleteAllShopCartByUserId as the
        // default.
        int i = this.mode;
        String str = this.text;
        int i2 = this.number;
        switch (i) {
            case 0:
                return CarSoftwareDao_Impl.queryCarSoftwareLike2(str, i2, (SQLiteConnection) obj);
            case 1:
                return SerialNoDao_Impl.deleteSerialBySnAndNum(str, i2, (SQLiteConnection) obj);
            case 2:
                return ShoppingCartDao_Impl.queryShopCartDeviceList(str, i2, (SQLiteConnection) obj);
            case 3:
                return ShoppingCartDao_Impl.querySumShopNum(str, i2, (SQLiteConnection) obj);
            case 4:
                return ShoppingCartDao_Impl.deleteSoftBySnAndSoftId(str, i2, (SQLiteConnection) obj);
            default:
                return ShoppingCartDao_Impl.runDeleteAllShopCartByUserId(str, i2, (SQLiteConnection) obj);
        }
    }
}
