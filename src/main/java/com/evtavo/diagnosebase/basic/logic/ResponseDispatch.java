/*
 * Function1 that binds a request, two strings and a callback to one of four online fault-code
 * response handlers. Each handler takes these in constructor order, followed by the response.
 * Every kind casts the response to BaseResponse, so kind only decides which handler runs.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Response handler; {@code kind} selects the handler on {@link DiagnoseNetDataRequest}. */
public final class ResponseDispatch implements Function1 {
    public final int kind; public final String text1, text2; public final com.evtavo.diagnosebase.listenter.DiagnoseCallback callback; public final DiagnoseNetDataRequest request;
    public ResponseDispatch(DiagnoseNetDataRequest request, String text1, String text2, com.evtavo.diagnosebase.listenter.DiagnoseCallback callback, int kind)
    { this.kind=kind; this.request=request; this.text1=text1; this.text2=text2; this.callback=callback; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest.onOnlineFaultCodeNetResponse(request, text1, text2, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            case 1: return DiagnoseNetDataRequest.onOnlineFaultCodeNetResponseAlt(request, text1, text2, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            case 2: return DiagnoseNetDataRequest.onOnlineFaultCodeNetRequestDone(request, text1, text2, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            // Kind 3 and any value outside 0 to 2 reach onOnlineFaultCodeNetRequestResult.
            default: return DiagnoseNetDataRequest.onOnlineFaultCodeNetRequestResult(request, text1, text2, callback, (com.evtavo.diagnosebase.bean.net.BaseResponse) o); }
    }
}
