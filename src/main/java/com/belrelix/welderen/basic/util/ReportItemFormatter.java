/*
 * Kotlin Function2 that applies two String values to one O2SonItem through an ELMReportUtil
 * lambda: kind 0 goes to updateO2SonMin, kind 1 to updateO2SonMax, and any other kind to
 * updateO2SonRatio.
 */
package com.belrelix.welderen.basic.util;

import com.belrelix.welderen.elm327.report.o2.O2SonItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReportItemFormatter implements Function2 {
    public final int kind;
    /**
     * The same item is passed on every call, so repeated invokes all work on this one entry.
     */
    public final O2SonItem item;

    public ReportItemFormatter(O2SonItem o2SonItem, int i) {
        this.kind = i;
        this.item = o2SonItem;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit result;
        switch (this.kind) {
            case 0:
                // Both arguments are cast to String; any other type throws ClassCastException
                // before the lambda is reached.
                result = ELMReportUtil.updateO2SonMin$lambda$10(this.item, (String) first, (String) second);
                break;
            case 1:
                result = ELMReportUtil.updateO2SonMax$lambda$11(this.item, (String) first, (String) second);
                break;
            default:
                result = ELMReportUtil.updateO2SonRatio$lambda$9(this.item, (String) first, (String) second);
                break;
        }
        return result;
    }
}
