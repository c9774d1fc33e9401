/*
 * Function2 error callback that forwards the scope and Throwable, preceded by two captured values,
 * to one of three error handlers. The captures' types depend on kind. Kind 0 expects a
 * DiagnoseNetDataRequest and a Function1, and kind 1 a progress-dialog object and a
 * DiagnoseCallback. Any other kind expects a DiagnoseNetDataRequest and a DiagnoseCallback.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Scope error handler with two captured values; {@code kind} selects the handler. */
public final class ScopedErrorDispatch implements Function2 {
    public final int kind;
    public final Object first, second;
    public ScopedErrorDispatch(Object first, Object second, int kind) {
        this.kind = kind; this.first = first; this.second = second;
    }
    @Override
    public final Object invoke(Object scope, Object error) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest.onOnLineArithQueryError((DiagnoseNetDataRequest) first, (Function1) second,
                    (com.drake.net.scope.AndroidScope) scope, (Throwable) error);
            case 1: return DiagnoseNetDataRequest.onDownloadMultiFilePackageError(
                    (DiagnoseNetDataRequest$download_MultiFile_Package$progressDialog$1) first,
                    (com.evtavo.diagnosebase.listenter.DiagnoseCallback) second,
                    (com.drake.net.scope.AndroidScope) scope, (Throwable) error);
            // Kind 2 and all values other than 0 and 1 end here.
            default: return DiagnoseNetDataRequest.handleWebServiceError((DiagnoseNetDataRequest) first,
                    (com.evtavo.diagnosebase.listenter.DiagnoseCallback) second,
                    (com.drake.net.scope.AndroidScope) scope, (Throwable) error);
        }
    }
}
