/*
 * A Comparator whose kind picks one of ten static comparison helpers. Each helper receives the
 * stored function and both operands, with the function cast to SoftPackageCompareFunction. Kinds 0
 * to 8 go to CarIconUtils helpers, and any other kind goes to
 * DiagnoseLogInfoSearchUtil.invokeComparison.
 */
package com.evtavo.baisc.utils;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class KeyedComparator implements Comparator {
    /**
     * The field is declared as Function2, but compare casts it to SoftPackageCompareFunction for
     * every kind, so any other Function2 implementation throws ClassCastException on the first
     * comparison.
     */
    public final Function2 function;
    public final int kind;

    public KeyedComparator(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final int compare(Object t, Object t2) {
        // These kind numbers do not match SoftPackageCompareFunction's own kinds. For example,
        // kind 0 here calls the autoSearchDownload helper, while kind 0 there is
        // autoSearchTopCompare, so whoever builds both objects chooses the pairing.
        switch (kind) {
            case 0:
                return CarIconUtils.autoSearchDownloadFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 1:
                return CarIconUtils.autoSearchTopFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 2:
                return CarIconUtils.areaHotFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 3:
                return CarIconUtils.areaDownloadFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 4:
                return CarIconUtils.areaTopFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 5:
                return CarIconUtils.maintenanceHotFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 6:
                return CarIconUtils.maintenanceDownloadFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 7:
                return CarIconUtils.maintenanceTopFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            case 8:
                return CarIconUtils.autoSearchHotFunctionCompare((SoftPackageCompareFunction) function, t, t2);
            default:
                return DiagnoseLogInfoSearchUtil.invokeComparison((SoftPackageCompareFunction) function, t, t2);
        }
    }
}
