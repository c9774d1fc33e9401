/*
 * A Kotlin Function2 that compares two objects with the static comparison chosen by kind and
 * returns the int result boxed as an Integer. Kinds 0 to 8 treat both arguments as
 * SoftPackageEntity and call a CarIconUtils comparison. Any other kind treats them as
 * DiagnoseLogFileInfo and orders them with DiagnoseLogInfoSearchUtil.compareByCreateDate.
 * KeyedComparator casts its stored function back to this class and hands it to its helpers.
 */
package com.evtavo.baisc.utils;

import com.evtavo.baisc.api.diagnose.bean.DiagnoseLogFileInfo;
import com.evtavo.baisc.db.entity.SoftPackageEntity;

import kotlin.jvm.functions.Function2;

public final class SoftPackageCompareFunction implements Function2 {
    /**
     * The kind is fixed at construction and decides the argument types invoke expects. A mismatch
     * throws ClassCastException, for example kind 3 called with two DiagnoseLogFileInfo objects.
     */
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(CarIconUtils.autoSearchTopCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 1:
                return Integer.valueOf(CarIconUtils.areaHotCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 2:
                return Integer.valueOf(CarIconUtils.areaDownloadCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 3:
                return Integer.valueOf(CarIconUtils.areaTopCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 4:
                return Integer.valueOf(CarIconUtils.maintenanceHotCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 5:
                return Integer.valueOf(CarIconUtils.maintenanceDownloadCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 6:
                return Integer.valueOf(CarIconUtils.maintenanceTopCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 7:
                return Integer.valueOf(CarIconUtils.autoSearchHotCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            case 8:
                return Integer.valueOf(CarIconUtils.autoSearchDownloadCompare((SoftPackageEntity) obj, (SoftPackageEntity) obj2));
            // Every kind outside 0 to 8 reaches this branch, including negatives such as -1 and
            // large values such as 42.
            default:
                return Integer.valueOf(DiagnoseLogInfoSearchUtil.compareByCreateDate((DiagnoseLogFileInfo) obj, (DiagnoseLogFileInfo) obj2));
        }
    }

    public SoftPackageCompareFunction(int i) {
        this.kind = i;
    }
}
