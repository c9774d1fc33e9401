/*
 * Adapts one of three DiagModeInterceptor lambdas to a Kotlin Function0: the kind fixed at
 * construction picks which one invoke runs, and the stored interceptor is handed to it on every
 * call.
 */
package com.belrelix.welderen.basic.interceptor;

import kotlin.jvm.functions.Function0;

public final class DiagModeJobSupplier implements Function0 {
    public final int kind;
    public final DiagModeInterceptor interceptor;

    public DiagModeJobSupplier(DiagModeInterceptor interceptor, int i) {
        this.kind = i;
        this.interceptor = interceptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 each pick their own lambda; any other value, not only 2, falls through to
        // the enterDescJob one.
        switch (this.kind) {
            case 0:
                return DiagModeInterceptor$onClick$1.onClick$lambda$1$lambda$0(this.interceptor);
            case 1:
                return DiagModeInterceptor$checkDIAGModeJob$1.checkDIAGModeJob$lambda$24$lambda$23(this.interceptor);
            default:
                return DiagModeInterceptor$enterDescJob$1.enterDescJob$lambda$33$lambda$32(this.interceptor);
        }
    }
}
