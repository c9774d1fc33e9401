/*
 * Function1 that binds a request, a Bundle and a DiagnoseCallback to one of four response handlers
 * on DiagnoseNetDataRequest, passing all three captures ahead of the response. Kinds 0 and 3
 * expect a BaseResponse and kinds 1 and 2 a GetHelpDocResponse. The kind chosen at construction
 * must therefore match the response type the network call delivers.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Response handler with a captured bundle; {@code kind} selects the handler. */
public final class BundleResponseDispatch implements Function1 {
    public final int kind; public final android.os.Bundle bundle; public final com.evtavo.diagnosebase.listenter.DiagnoseCallback callback; public final DiagnoseNetDataRequest request;
    public BundleResponseDispatch(DiagnoseNetDataRequest request, android.os.Bundle bundle, com.evtavo.diagnosebase.listenter.DiagnoseCallback callback, int kind)
    { this.kind=kind; this.request=request; this.bundle=bundle; this.callback=callback; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest.onSetDiagDataBaseResponse(request, bundle, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            case 1: return DiagnoseNetDataRequest.onSetDiagDataHelpDocResponse(request, bundle, callback, (com.evtavo.diagnosebase.bean.net.GetHelpDocResponse) o);
            case 2: return DiagnoseNetDataRequest.onSetDiagDataHelpDocResponseAlt(request, bundle, callback, (com.evtavo.diagnosebase.bean.net.GetHelpDocResponse) o);
            // Every kind outside 0 to 2 ends here and casts the response to BaseResponse.
            default: return DiagnoseNetDataRequest.onSetDiagDataBaseResponseAlt(request, bundle, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o); }
    }
}
