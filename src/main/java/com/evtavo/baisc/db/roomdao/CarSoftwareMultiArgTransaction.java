/*
 * Bundles three strings, an integer and a list into a connection callback for seven static
 * routines, two on the car logo DAO and five on the car software DAO. Two constructors accept the
 * same values in different parameter orders but fill identical fields. invoke always passes them
 * on as first, second, number, third and list, followed by the connection.
 */
package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/** Connection callback taking three strings, a number and a list; {@link #kind} selects the query. */
public final class CarSoftwareMultiArgTransaction implements Function1 {

    public final String first;
    public final String second;
    public final String third;
    public final ArrayList list;
    public final int number;
    public final int kind;

    /**
     * Here the integer just before kind is number: new CarSoftwareMultiArgTransaction("a", "b",
     * "c", list, 5, 2) runs getFullReset2("a", "b", 5, "c", list, connection).
     */
    public CarSoftwareMultiArgTransaction(String str, String str2, String str3, ArrayList arrayList, int i, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.list = arrayList;
        this.number = i;
    }

    /**
     * Fills the same fields as the other constructor; this order matches the one the static
     * routines take, with number between second and third.
     */
    public CarSoftwareMultiArgTransaction(String str, String str2, int i, String str3, ArrayList arrayList, int i2) {
        this.kind = i2;
        this.first = str;
        this.second = str2;
        this.number = i;
        this.third = str3;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CarLogoDao_Impl.queryAllScanCarLogo(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
            case 1:
                return CarLogoDao_Impl.queryScanCarLogoByArea(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
            case 2:
                return CarSoftwareDao_Impl.getFullReset2(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
            case 3:
                return CarSoftwareDao_Impl.countFourSystem(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
            case 4:
                return CarSoftwareDao_Impl.getFullSystemBaseFunction2(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
            case 5:
                return CarSoftwareDao_Impl.querySoftwareByFilter(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
            // Any selector outside 0 to 5 falls through to getFullSystemBaseFunctionList2.
            default:
                return CarSoftwareDao_Impl.getFullSystemBaseFunctionList2(this.first, this.second, this.number, this.third, this.list, (SQLiteConnection) obj);
        }
    }
}
