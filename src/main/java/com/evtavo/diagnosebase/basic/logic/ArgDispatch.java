/*
 * Function1 that pairs a captured target with each argument. Kinds 0 and 1 treat target as the
 * DiagnoseNetDataRequest and the argument as an Integer progress value. Any other kind treats
 * target as a HashMap used to configure a BodyRequest.
 */
package com.evtavo.diagnosebase.basic.logic;

/** Single-argument callback with one captured target; {@code kind} selects the handler. */
public final class ArgDispatch implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    /**
     * The parameter order differs from the field order: target comes first and kind second.
     */
    public ArgDispatch(Object target, int kind) { this.kind = kind; this.target = target; }
    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: return DiagnoseNetDataRequest$setDiagDataForRequsetWebService$6$1.postProgressUpdate((DiagnoseNetDataRequest) target, (Integer) o);
            case 1: return DiagnoseNetDataRequest.updateProgressBar((DiagnoseNetDataRequest) target, (Integer) o);
            default: return DiagnoseNetDataRequest$getLatestDownloadSoftList$1.configureSoftListRequest((java.util.HashMap) target, (com.drake.net.request.BodyRequest) o);
        }
    }
}
