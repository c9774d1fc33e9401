/*
 * Function1 that hands one captured string and the request to a configurator picked by kind. Kind
 * 0 expects a BodyRequest; kind 1 and any other kind expect a UrlRequest.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Request configurator; {@code kind} selects the request. */
public final class RequestUrlDispatch implements Function1 {
    public final int kind; public final String text;
    public RequestUrlDispatch(String text, int kind) { this.kind=kind; this.text=text; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest$UpLoadDiagnoseCarInfo$1.configureUploadRequest(text, (com.drake.net.request.BodyRequest) o);
            case 1: return DiagnoseNetDataRequest$getAdasFile$1.configureRequest(text, (com.drake.net.request.UrlRequest) o);
            // Kind 2 and all values outside 0 and 1 go to configurePlateRequest.
            default: return DiagnoseNetDataRequest$getPlateByVin$1.configurePlateRequest(text, (com.drake.net.request.UrlRequest) o); }
    }
}
