/*
 * Adapts a two-argument Kotlin function to ReportToolKt.onSaveReportError, casting its arguments
 * to an AndroidScope and a Throwable.
 */
package com.evtavo.diagnosebase.utils.report;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ReportErrorHandler implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ReportToolKt.onSaveReportError((AndroidScope) obj, (Throwable) obj2);
    }
}
