/*
 * Stateless Function2 that casts its arguments to AndroidScope and Throwable and returns
 * onLineFaultCodeHehpQueryError's result for them.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function2;

/** Scope error handler delegating to {@link DiagnoseNetDataRequest}. */
public final class ScopeErrorHandler implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        return DiagnoseNetDataRequest.onLineFaultCodeHehpQueryError((com.drake.net.scope.AndroidScope) o, (Throwable) o2);
    }
}
