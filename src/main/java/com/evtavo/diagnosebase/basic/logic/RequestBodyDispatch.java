/*
 * Function1 whose two captures change role with kind. For kinds 0 and 1 it configures a
 * BodyRequest; for any other kind it handles an ADASFileDataResponse, with payload used as the
 * DiagnoseCallback.
 */
package com.evtavo.diagnosebase.basic.logic;

import kotlin.jvm.functions.Function1;

/** Request configurator or response handler; {@code kind} selects which. */
public final class RequestBodyDispatch implements Function1 {
    public final int kind;
    public final String text;
    public final Object payload;
    /**
     * The two-string form fixes kind at 0, where payload is read back as a String.
     */
    public RequestBodyDispatch(String text, String payload) { this.kind=0; this.text=text; this.payload=payload; }
    /**
     * Note the order (kind, payload, text) against (text, payload) above. Payload must be a
     * DTCDSFileInfo for kind 1 and a DiagnoseCallback for the response kind, or the cast in invoke
     * throws.
     */
    public RequestBodyDispatch(int kind, Object payload, String text) { this.kind=kind; this.text=text; this.payload=payload; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest$AskOnLineRequestByKey$1.configureAskOnLineRequest(text, (String) payload, (com.drake.net.request.BodyRequest) o);
            case 1: return DiagnoseNetDataRequest$UpLoadDTCDSInfo$1.configureUploadDtcdsRequest((com.evtavo.diagnosebase.utils.DTCDSUtils.DTCDSFileInfo) payload, text, (com.drake.net.request.BodyRequest) o);
            default: return TransDiagInfoLogic.handleAdasFileResponse((com.evtavo.diagnosebase.listenter.DiagnoseCallback) payload, text, (com.evtavo.diagnosebase.bean.net.ADASFileDataResponse) o); }
    }
}
