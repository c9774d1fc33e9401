/*
 * View click listener that forwards the clicked view, together with the captured request and
 * callback, to one of four static handlers on DiagnoseNetDataRequest; kind is fixed at
 * construction.
 */
package com.evtavo.diagnosebase.basic.logic;

/** View click listener; {@code kind} selects the handler on {@link DiagnoseNetDataRequest}. */
public final class ClickDispatch implements android.view.View.OnClickListener {
    public final int kind; public final com.evtavo.diagnosebase.listenter.DiagnoseCallback callback; public final DiagnoseNetDataRequest request;
    /**
     * This two-argument form fixes kind at 2, so every click goes to onOnlineFaultCodeHelpClick.
     */
    public ClickDispatch(DiagnoseNetDataRequest request, com.evtavo.diagnosebase.listenter.DiagnoseCallback callback)
    { this.kind=2; this.callback=callback; this.request=request; }
    public ClickDispatch(DiagnoseNetDataRequest request, com.evtavo.diagnosebase.listenter.DiagnoseCallback callback, int kind)
    { this.kind=kind; this.request=request; this.callback=callback; }
    @Override public final void onClick(android.view.View v) {
        switch (kind) {
            case 0: DiagnoseNetDataRequest.finishOneFileDownloadNeedBuyClick(request, callback, v); break;
            case 1: DiagnoseNetDataRequest.onOneFileDownloadNeedBuyClick(request, callback, v); break;
            case 2: DiagnoseNetDataRequest.onOnlineFaultCodeHelpClick(request, callback, v); break;
            // Reached for kind 3 and for any value outside 0 to 2.
            default: DiagnoseNetDataRequest.showOnlineFaultCodeHelpInfoClick(request, callback, v); break;
        }
    }
}
