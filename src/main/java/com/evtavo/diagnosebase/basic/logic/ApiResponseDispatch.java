/*
 * One Function1 type stands in for six stateless callbacks. The constructor fixes kind, and each
 * invoke casts its argument to the type that kind's target expects and returns that target's
 * result. Kinds 0 to 3 configure a client or request or take a progress value, while kinds 4 and 5
 * take a BaseResponse.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Single-argument callback without captured values; {@code kind} selects the handler. */
public final class ApiResponseDispatch implements Function1 {
    public final int kind;
    public ApiResponseDispatch(int kind) { this.kind = kind; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest$download_MultiFile_Package$2.configureClient((okhttp3.OkHttpClient.Builder) o);
            case 1: return DiagnoseNetDataRequest$queryFileByKey$1.applyConverter((com.drake.net.request.UrlRequest) o);
            case 2: return DiagnoseNetDataRequest$queryResponseByKey$1.configureRequest((com.drake.net.request.BodyRequest) o);
            case 3: return DiagnoseNetDataRequest$setDiagDataForRequsetWebService$6$1.ignoreProgress((Integer) o);
            case 4: return com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest.onFinishOnLineQueryWithSysResponse((com.evtavo.diagnosebase.bean.net.BaseResponse) o);
            // Any kind other than 0 to 4, negatives included, lands here. The cast then throws
            // ClassCastException unless the argument is a BaseResponse or null.
            default: return com.evtavo.diagnosebase.basic.logic.DiagnoseNetDataRequest.onSetDiagDataWebServiceResponseDone((com.evtavo.diagnosebase.bean.net.BaseResponse) o); }
    }
}
