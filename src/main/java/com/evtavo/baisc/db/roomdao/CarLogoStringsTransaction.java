/*
 * Carries three strings into a connection callback that runs one of seven static routines spread
 * over the car logo, car software and WMI DAOs. No DAO instance is held. Each routine receives the
 * strings first and the SQLiteConnection last, in the order they were given to the constructor.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

/** Connection callback taking three string arguments; {@link #kind} selects the DAO operation. */
public final class CarLogoStringsTransaction implements Function1 {

    public final String first;
    public final String second;
    public final String third;
    /**
     * 0 to 3 select car logo routines, 4 and 5 select car software routines, and any other value
     * selects the WMI entity query.
     */
    public final int kind;

    public CarLogoStringsTransaction(String str, String str2, String str3, int i) {
        this.kind = i;
        this.first = str;
        this.second = str2;
        this.third = str3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The same three strings feed every branch, so what each one means depends on the
                // selector chosen.
                return CarLogoDao_Impl.updateCarTypeBySnAndPid(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 1:
                return CarLogoDao_Impl.queryCarBySnAndPidArea(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 2:
                return CarLogoDao_Impl.queryCarIconBySoftIdAndLanguage(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 3:
                return CarLogoDao_Impl.queryCarIconBySoftIdNormal(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 4:
                return CarSoftwareDao_Impl.updateFreeTime2(this.first, this.second, this.third, (SQLiteConnection) obj);
            case 5:
                return CarSoftwareDao_Impl.queryCarIconBySoftIdAndLanguage(this.first, this.second, this.third, (SQLiteConnection) obj);
            default:
                return WmiDao_Impl.queryWmiEntity(this.first, this.second, this.third, (SQLiteConnection) obj);
        }
    }
}
