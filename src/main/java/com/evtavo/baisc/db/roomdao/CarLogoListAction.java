/*
 * Holds the arguments of one car-logo query and, when invoked with an SQLiteConnection, passes
 * them with that connection to one of two static CarLogoDao_Impl methods chosen by mode. Fields
 * are final and invoke never changes them, so repeated calls send the same arguments.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CarLogoListAction implements Function1 {
    /**
     * Selects the target: 0 calls queryMinorRecentList, and every other value, including
     * negatives, calls queryRecentListStatement.
     */
    public final int mode;

    public final String firstText;

    public final String secondText;

    public final boolean flag;

    public final ArrayList list;

    public final int number;

    public final String top;

    /**
     * Parameter order differs from field order: the int before the list is number and the last int
     * is mode, so (a, b, c, 5, 0, list, true) gives number 5 and mode 0.
     */
    public CarLogoListAction(String str, String str2, String str3, int i, int i2, ArrayList arrayList, boolean z) {
        this.mode = i2;
        this.firstText = str;
        this.secondText = str2;
        this.flag = z;
        this.list = arrayList;
        this.number = i;
        this.top = str3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String top = this.top;
        int i = this.mode;
        // Both branches receive the same six values in the same order and differ only in the
        // callee; a non-connection argument throws ClassCastException at the cast.
        switch (i) {
            case 0:
                return CarLogoDao_Impl.queryMinorRecentList(this.firstText, this.secondText, this.flag, this.list, this.number, top, (SQLiteConnection) obj);
            default:
                return CarLogoDao_Impl.queryRecentListStatement(this.firstText, this.secondText, this.flag, this.list, this.number, top, (SQLiteConnection) obj);
        }
    }
}
