package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ThinkReportListAction implements Function1 {
    public final int mode;

    public final String text;

    public final List firstList;

    public final ThinkReportDao_Impl dao;

    public final int number;

    public final List secondList;

    /**
     * The int before the second list is number and the last int is mode. Mode 0 calls
     * queryByReportTypeVehicleNameNotContainsOther and any other value calls
     * queryByReportTypeVehicleNameContainsOther; both receive identical arguments in the same
     * order.
     */
    public ThinkReportListAction(String str, List list, ThinkReportDao_Impl thinkReportDao_Impl, int i, List list2, int i2) {
        this.mode = i2;
        this.text = str;
        this.firstList = list;
        this.dao = thinkReportDao_Impl;
        this.number = i;
        this.secondList = list2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                return ThinkReportDao_Impl.queryByReportTypeVehicleNameNotContainsOther(this.text, this.firstList, this.dao, this.number, this.secondList, (SQLiteConnection) obj);
            default:
                return ThinkReportDao_Impl.queryByReportTypeVehicleNameContainsOther(this.text, this.firstList, this.dao, this.number, this.secondList, (SQLiteConnection) obj);
        }
    }
}
