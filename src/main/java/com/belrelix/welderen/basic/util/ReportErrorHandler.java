/*
 * Stateless Kotlin Function2 that passes an AndroidScope and a Throwable to ELMReportUtil's
 * uploadReportAsJson error lambda and returns its result.
 */
package com.belrelix.welderen.basic.util;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ReportErrorHandler implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object error) {
        return ELMReportUtil.uploadReportAsJson$lambda$18((AndroidScope) scope, (Throwable) error);
    }
}
