/*
 * Runnable bound to one DiagnoseNetDataRequest. Kind 0 runs dismissWaitDialog on it, and any other
 * kind runs refreshProgressText.
 */
package com.evtavo.diagnosebase.basic.logic;

/** Runnable for a request; {@code kind} selects the action. */
public final class RunnableDispatch implements Runnable {
    public final int kind;
    public final DiagnoseNetDataRequest request;
    public RunnableDispatch(DiagnoseNetDataRequest request, int kind) { this.kind=kind; this.request=request; }
    @Override
    public final void run() {
        switch (kind) {
            case 0: DiagnoseNetDataRequest$onLineArithQuery$1.dismissWaitDialog(request); break;
            default: DiagnoseNetDataRequest$setDiagDataForRequsetWebService$6$1.refreshProgressText(request); }
    }
}
