/*
 * Stateless Kotlin Function0 that returns the result of DiagNameUtil's getDiagSystemName lambda.
 */
package com.belrelix.welderen.basic.util;

import kotlin.jvm.functions.Function0;

public final class DiagNameSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return DiagNameUtil.getDiagSystemName$lambda$0();
    }
}
