/*
 * Wraps seven ELM327ModeInterceptor lambdas as one Kotlin Function0, chosen by the kind given at
 * construction; each invoke passes the stored interceptor to that lambda and returns its result
 * unchanged.
 */
package com.belrelix.welderen.basic.interceptor;

import kotlin.jvm.functions.Function0;

public final class ELM327JobSupplier implements Function0 {
    public final int kind;
    public final ELM327ModeInterceptor interceptor;

    public ELM327JobSupplier(ELM327ModeInterceptor interceptor, int i) {
        this.kind = i;
        this.interceptor = interceptor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 1 both reach checkDIAGModeJob lambdas and 3 and 4 both reach elm327PreJob
        // ones, but they are distinct lambdas, so neighbouring values are not interchangeable; 6
        // or any value outside 0 to 5 runs the set327ModeJob lambda.
        switch (this.kind) {
            case 0:
                return ELM327ModeInterceptor$checkDIAGModeJob$1.checkDIAGModeJob$lambda$16$lambda$15(this.interceptor);
            case 1:
                return ELM327ModeInterceptor$checkDIAGModeJob$1.checkDIAGModeJob$lambda$21$lambda$20(this.interceptor);
            case 2:
                return ELM327ModeInterceptor$descJob$1.descJob$lambda$26$lambda$25(this.interceptor);
            case 3:
                return ELM327ModeInterceptor$elm327PreJob$1.elm327PreJob$lambda$6$lambda$5(this.interceptor);
            case 4:
                return ELM327ModeInterceptor$elm327PreJob$1.elm327PreJob$lambda$11$lambda$10(this.interceptor);
            case 5:
                return ELM327ModeInterceptor$resetJob$1.resetJob$lambda$31$lambda$30(this.interceptor);
            default:
                return ELM327ModeInterceptor$set327ModeJob$1.set327ModeJob$lambda$36$lambda$35(this.interceptor);
        }
    }
}
