/*
 * Wraps two strings and a boolean into a connection callback that runs one of three static
 * queries, two on the car logo DAO and one on the soft package DAO. invoke casts its argument to
 * SQLiteConnection and forwards the stored strings, the flag and the connection in a fixed order.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback taking two strings and a flag; {@link #kind} selects the query. */
public final class CarLogoBooleanTransaction implements Function1 {

    public final String first;
    public final String second;
    public final boolean flag;
    public final int kind;

    /**
     * Caller-chosen selector; note that this parameter order puts kind first and the flag last.
     */
    public CarLogoBooleanTransaction(int i, String str, String str2, boolean z) {
        this.kind = i;
        this.first = str;
        this.flag = z;
        this.second = str2;
    }

    /**
     * Fixes kind at 2, so instances built through this constructor always run the soft package
     * list query.
     */
    public CarLogoBooleanTransaction(String str, String str2, boolean z) {
        this.kind = 2;
        this.flag = z;
        this.first = str;
        this.second = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CarLogoDao_Impl.queryAdasData((SQLiteConnection) obj, this.first, this.second, this.flag);
            case 1:
                return CarLogoDao_Impl.queryOnlineData((SQLiteConnection) obj, this.first, this.second, this.flag);
            // Covers 2 and every value not matched above.
            default:
                return SoftPackageDao_Impl.querySoftPackageList((SQLiteConnection) obj, this.first, this.second, this.flag);
        }
    }
}
