package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CarLogoWriteAction implements Function1 {
    public final int mode;

    public final String firstText;

    public final String secondText;

    public final String thirdText;

    public final ArrayList list;

    public final int number;

    public final boolean flag;

    public final String lastText;

    /**
     * Always yields mode 2, which invoke routes to the default branch,
     * queryMinorAndEnglishByPackage; here the third string becomes thirdText and the boolean comes
     * after the int.
     */
    public CarLogoWriteAction(String str, String str2, String str3, ArrayList arrayList, int i, boolean z, String str4) {
        this.mode = 2;
        this.firstText = str;
        this.secondText = str2;
        this.thirdText = str3;
        this.list = arrayList;
        this.number = i;
        this.flag = z;
        this.lastText = str4;
    }

    /**
     * Here the boolean is the third parameter and str3 and str4 follow the int, so callers must
     * match this order; mode 0 selects queryScanByAreaAndShow, 1 selects queryScanByLikePackage,
     * anything else the default.
     */
    public CarLogoWriteAction(String str, String str2, boolean z, ArrayList arrayList, int i, String str3, String str4, int i2) {
        this.mode = i2;
        this.firstText = str;
        this.secondText = str2;
        this.flag = z;
        this.list = arrayList;
        this.number = i;
        this.thirdText = str3;
        this.lastText = str4;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch passes the fields in one fixed order, namely three strings, list, number,
        // flag and lastText, then the connection, whichever constructor filled them.
        switch (this.mode) {
            case 0:
                return CarLogoDao_Impl.queryScanByAreaAndShow(this.firstText, this.secondText, this.thirdText, this.list, this.number, this.flag, this.lastText, (SQLiteConnection) obj);
            case 1:
                return CarLogoDao_Impl.queryScanByLikePackage(this.firstText, this.secondText, this.thirdText, this.list, this.number, this.flag, this.lastText, (SQLiteConnection) obj);
            default:
                return CarLogoDao_Impl.queryMinorAndEnglishByPackage(this.firstText, this.secondText, this.thirdText, this.list, this.number, this.flag, this.lastText, (SQLiteConnection) obj);
        }
    }
}
