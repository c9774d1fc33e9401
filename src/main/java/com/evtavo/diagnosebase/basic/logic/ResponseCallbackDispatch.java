/*
 * Function1 that passes a captured request and callback, then the response, to one of six handlers
 * on DiagnoseNetDataRequest. The response type depends on kind: 0 and 2 take a
 * GetQueryWebResponse, 1, 3 and 4 a BaseResponse, and any other kind a raw String. The kind must
 * match what the request's converter yields.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Response handler; {@code kind} selects the handler on {@link DiagnoseNetDataRequest}. */
public final class ResponseCallbackDispatch implements Function1 {
    public final int kind; public final com.evtavo.diagnosebase.listenter.DiagnoseCallback callback; public final DiagnoseNetDataRequest request;
    public ResponseCallbackDispatch(DiagnoseNetDataRequest request, com.evtavo.diagnosebase.listenter.DiagnoseCallback callback, int kind)
    { this.kind=kind; this.request=request; this.callback=callback; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest.onSetDiagDataQueryWebResponse(request, callback, (com.evtavo.diagnosebase.bean.net.GetQueryWebResponse) o);
            case 1: return DiagnoseNetDataRequest.onSetDiagDataWebServiceResult(request, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            case 2: return DiagnoseNetDataRequest.onSetDiagDataQueryWebResponseAlt(request, callback, (com.evtavo.diagnosebase.bean.net.GetQueryWebResponse) o);
            case 3: return DiagnoseNetDataRequest.onSetDiagDataWebServiceSuccess(request, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            case 4: return DiagnoseNetDataRequest.onSetDiagDataResponseUpdate(request, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            // Kind 5 and every value outside 0 to 4 read the response as a String.
            default: return DiagnoseNetDataRequest.onSetDiagDataWebServiceString(request, callback, (String) o); }
    }
}
