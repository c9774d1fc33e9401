/*
 * Function2 error callback for the net scopes. It casts its two arguments to AndroidScope and
 * Throwable, then passes them with the captured Function1 handler to the DiagnoseNetDataRequest
 * error method that kind picks. All nineteen error methods take the same three arguments in the
 * same order, so one type serves every request. Only the constructor's kind decides which
 * request's failure handling runs.
 */
package com.evtavo.diagnosebase.basic.logic;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Scope error handler; {@code kind} selects the request whose error is handled. */
public final class ErrorHandlerDispatch implements Function2 {
    public final int kind;
    public final Function1 handler;
    /**
     * handler is only passed through; invoke never calls it here.
     */
    public ErrorHandlerDispatch(int kind, Function1 handler) { this.kind=kind; this.handler=handler; }
    @Override
    public final Object invoke(Object scope, Object err) {
        // The casts happen before the switch, so a wrongly typed argument throws
        // ClassCastException whatever the kind.
        AndroidScope s = (AndroidScope) scope; Throwable t = (Throwable) err;
        switch (kind) { case 0: return DiagnoseNetDataRequest.onAskOnLineRequestByKeyError(handler, s, t);
            case 1: return DiagnoseNetDataRequest.handlePlateByVinError(handler, s, t);
            case 2: return DiagnoseNetDataRequest.handleUpLoadDTCDSInfoError(handler, s, t);
            case 3: return DiagnoseNetDataRequest.onUploadzipFileByKeyError(handler, s, t);
            case 4: return DiagnoseNetDataRequest.onQueryFileByKeyError(handler, s, t);
            case 5: return DiagnoseNetDataRequest.onFaultCodeQueryWithSysByDeviceIDError(handler, s, t);
            case 6: return DiagnoseNetDataRequest.onQueryResponseByKeyError(handler, s, t);
            case 7: return DiagnoseNetDataRequest.onAdasFileError(handler, s, t);
            case 8: return DiagnoseNetDataRequest.onLatestDownloadSoftListError(handler, s, t);
            case 9: return DiagnoseNetDataRequest.onVinByAutoSearchError(handler, s, t);
            case 10: return DiagnoseNetDataRequest.onUploadIoTestReportError(handler, s, t);
            case 11: return DiagnoseNetDataRequest.handleQueryFunchDocError(handler, s, t);
            case 12: return DiagnoseNetDataRequest.onDownLoadDtcHelpPdfError(handler, s, t);
            case 13: return DiagnoseNetDataRequest.handleOnLineFaultCodeQueryError(handler, s, t);
            case 14: return DiagnoseNetDataRequest.onDtcDsInfoError(handler, s, t);
            case 15: return DiagnoseNetDataRequest.handleUpLoadDiagnoseCarInfoError(handler, s, t);
            case 16: return DiagnoseNetDataRequest.onUploadReportError(handler, s, t);
            case 17: return DiagnoseNetDataRequest.onQueryHelpDtcDocError(handler, s, t);
            // Kind 18 and every value outside 0 to 17 fall through to handleQueryOnLineDataError.
            default: return DiagnoseNetDataRequest.handleQueryOnLineDataError(handler, s, t); }
    }
}
