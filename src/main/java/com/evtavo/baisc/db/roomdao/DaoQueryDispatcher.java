package com.evtavo.baisc.db.roomdao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class DaoQueryDispatcher implements Function1 {
    /**
     * Named codes run from 0 to 28; 29 and any other value, including negatives, run
     * ThinkReportDao_Impl.countAllReports$lambda$14.
     */
    public final int mode;

    public DaoQueryDispatcher(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cast once up front because every branch needs the connection; a non-connection argument
        // throws ClassCastException before any branch runs.
        SQLiteConnection it = (SQLiteConnection) obj;
        switch (this.mode) {
            // Cases are grouped by DAO: 0 to 2 car logos, 3 to 6 car software, 7 to 11 device
            // list, 12 to 13 maker, 14 to 15 serial numbers, 16 to 22 soft packages, 23 to 24
            // speed clocks, 25 to 27 statistics, 28 think files. Callers depend on these numbers,
            // so renumbering a case changes which operation existing instances run.
            case 0:
                return CarLogoDao_Impl.deleteAllCarLogos(it);
            case 1:
                return CarLogoDao_Impl.deleteCarLogoByPath(it);
            case 2:
                return CarLogoDao_Impl.queryAllCarLogos(it);
            case 3:
                return CarSoftwareDao_Impl.selectAll_$lambda$36(it);
            case 4:
                return CarSoftwareDao_Impl.deleteAllSoftware_$lambda$21(it);
            case 5:
                return CarSoftwareDao_Impl.selectAllByReset_$lambda$77(it);
            case 6:
                return CarSoftwareDao_Impl.selectAllByHightByReset_$lambda$80(it);
            case 7:
                return DeviceListDao_Impl.queryScanByNullData$lambda$14(it);
            case 8:
                return DeviceListDao_Impl.runDeleteAll$lambda$8(it);
            case 9:
                return DeviceListDao_Impl.runGetDefDevice$lambda$1(it);
            case 10:
                return DeviceListDao_Impl.runGetListById$lambda$12(it);
            case 11:
                return DeviceListDao_Impl.runGetDefEntity$lambda$2(it);
            case 12:
                return MakerDao_Impl.queryMakerNamesDesc$lambda$21(it);
            case 13:
                return MakerDao_Impl.deleteAllEntityStatement$lambda$3(it);
            case 14:
                return SerialNoDao_Impl.deleteAllSerialNo$lambda$12(it);
            case 15:
                return SerialNoDao_Impl.queryAllSerialNo$lambda$1(it);
            case 16:
                return SoftPackageDao_Impl.deleteAllSoftPackages$lambda$37(it);
            case 17:
                return SoftPackageDao_Impl.queryAllSoftPackages$lambda$3(it);
            case 18:
                return SoftPackageDao_Impl.queryOnlineSoftPackages$lambda$9(it);
            case 19:
                return SoftPackageDao_Impl.queryUniqueSoftIds$lambda$11(it);
            case 20:
                return SoftPackageDao_Impl.querySoftPackageList$lambda$16(it);
            case 21:
                return SoftPackageDao_Impl.queryLatestSoftPackages$lambda$36(it);
            case 22:
                return SoftPackageDao_Impl.queryEnglishSoftPackages$lambda$40(it);
            case 23:
                return SpeedClockDao_Impl.queryAllSpeedClocks$lambda$3(it);
            case 24:
                return SpeedClockDao_Impl.deleteAllSpeedClocks$lambda$18(it);
            case 25:
                return StatisticsDao_Impl.deleteAll$lambda$18(it);
            case 26:
                return StatisticsDao_Impl.queryAll$lambda$1(it);
            case 27:
                return StatisticsDao_Impl.queryLatest$lambda$8(it);
            case 28:
                return ThinkFileDao_Impl.selectAll$lambda$22(it);
            default:
                return ThinkReportDao_Impl.countAllReports$lambda$14(it);
        }
    }
}
