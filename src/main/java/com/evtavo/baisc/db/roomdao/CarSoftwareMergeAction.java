package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class CarSoftwareMergeAction implements Function1 {
    public final String firstText;

    public final String secondText;

    public final int firstNumber;

    public final int secondNumber;

    public final ArrayList list;

    /**
     * The last int parameter is secondNumber and comes after the list, so (a, b, 1, list, 2) gives
     * firstNumber 1 and secondNumber 2; invoke passes them back as firstNumber, secondNumber,
     * list.
     */
    public CarSoftwareMergeAction(String str, String str2, int i, ArrayList arrayList, int i2) {
        this.firstText = str;
        this.secondText = str2;
        this.firstNumber = i;
        this.secondNumber = i2;
        this.list = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = this.firstText;
        String str2 = this.secondText;
        int i = this.firstNumber;
        int i2 = this.secondNumber;
        ArrayList arrayList = this.list;
        return CarSoftwareDao_Impl.getIsPurchasedCarSoftData(str, str2, i, i2, arrayList, (SQLiteConnection) obj);
    }
}
