/*
 * Routes thirty different two-string DAO operations through one Function1 type. The constructor
 * stores two String arguments and an action code. invoke passes both strings in the same order,
 * plus the connection cast to SQLiteConnection, to the static helper that the code selects. The
 * helpers belong to several DAO implementation classes in two packages, so a single class serves
 * calls into many DAOs.
 */
package com.zenmeno.tpms.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.evtavo.baisc.db.roomdao.AlarmManagementDao_Impl;
import com.evtavo.baisc.db.roomdao.CarLogoDao_Impl;
import com.evtavo.baisc.db.roomdao.CarSoftwareDao_Impl;
import com.evtavo.baisc.db.roomdao.DashboardUserDao_Impl;
import com.evtavo.baisc.db.roomdao.DeviceListDao_Impl;
import com.evtavo.baisc.db.roomdao.SerialNoDao_Impl;
import com.evtavo.baisc.db.roomdao.ShoppingCartDao_Impl;

import kotlin.jvm.functions.Function1;

public final class StringArgsDaoCall implements Function1 {

    public final int action;
    /**
     * The meaning of these two strings depends on the chosen action. invoke never reorders them,
     * so firstArg is always the helper's first parameter and secondArg its second.
     */
    public final String firstArg;
    public final String secondArg;

    /**
     * The caller must pass the action code that matches the intended helper. Codes outside 0 to
     * 28, including negative ones, all run the final default branch.
     */
    public StringArgsDaoCall(String str, String str2, int i) {
        this.action = i;
        this.firstArg = str;
        this.secondArg = str2;
    }

    /**
     * Function1 is used raw here, so the connection arrives as Object. Every branch casts it to
     * SQLiteConnection, and any other type fails with a ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object _connection) {
        switch (this.action) {
            case 0:
                // Codes 0 to 2 reach the report and menu DAOs in this package; all later codes
                // call DAO classes imported from another package.
                return ReportInfoDao_Impl.runReportStatement(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 1:
                return TpmsMenuAllDao_CarDatabase_Impl.queryAllForOEAction(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 2:
                return TpmsMenuAllDao_MyDatabase_Impl.queryAllForOEFiltered(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 3:
                // Code 3 is the only alarm-management call.
                return AlarmManagementDao_Impl.executeGetByUidAndVin(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 4:
                // Codes 4 through 14 all go to CarLogoDao_Impl and mix deletes, queries and
                // updates, so the Object returned by invoke depends on the return type of
                // whichever helper the code picks.
                return CarLogoDao_Impl.deleteBySnAndPid(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 5:
                return CarLogoDao_Impl.deleteBySnAndParentId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 6:
                return CarLogoDao_Impl.deleteBySnAndPidOrParent(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 7:
                return CarLogoDao_Impl.queryNotLanguageBySn(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 8:
                return CarLogoDao_Impl.deleteNotCurrentLanguage(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 9:
                return CarLogoDao_Impl.queryAllBySnAndParent(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 10:
                return CarLogoDao_Impl.queryCarIconBySnAndPid(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 11:
                return CarLogoDao_Impl.deleteBySnPidOrParentId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 12:
                return CarLogoDao_Impl.updateCarTypeFullByPid(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 13:
                return CarLogoDao_Impl.addHitsStatement(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 14:
                return CarLogoDao_Impl.queryCarIconBySoftIdPlain(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 15:
                // Codes 15 through 23 all target CarSoftwareDao_Impl.
                return CarSoftwareDao_Impl.updateSystemBaseFunction2(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 16:
                return CarSoftwareDao_Impl.getCarIconBySoftIdNormal2(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 17:
                return CarSoftwareDao_Impl.runSoftStatement(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 18:
                return CarSoftwareDao_Impl.querySoftsBySnAndLanguage(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 19:
                return CarSoftwareDao_Impl.markSoftHighLevel(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 20:
                return CarSoftwareDao_Impl.selectAllByMapByHight2(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 21:
                return CarSoftwareDao_Impl.runSoftSelection(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 22:
                return CarSoftwareDao_Impl.queryCarIconBySoftId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 23:
                return CarSoftwareDao_Impl.selectAllByMap2(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 24:
                // Codes 24 to 26 each reach a different DAO, with one helper per DAO.
                return DashboardUserDao_Impl.runUserStatement(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 25:
                return DeviceListDao_Impl.runSetOnlineId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 26:
                return SerialNoDao_Impl.runSerialNoStatement(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 27:
                // Codes 27, 28 and the default branch all call ShoppingCartDao_Impl.
                return ShoppingCartDao_Impl.deleteShopCarBySnAndSoftId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            case 28:
                return ShoppingCartDao_Impl.querySoftBySnAndSoftId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
            // For example, action 29, or any larger value, lands here and runs
            // deleteSoftByUserAndPackageId.
            default:
                return ShoppingCartDao_Impl.deleteSoftByUserAndPackageId(this.firstArg, this.secondArg, (SQLiteConnection) _connection);
        }
    }
}
