/*
 * Applies a stored string together with the incoming BodyRequest to one of three request builders,
 * chosen by branch: two prepare report deletions and one prepares a DTC lookup.
 */
package com.belrelix.welderen.df51.service.scene;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final class RequestBodyDispatcher implements Function1 {
    public final int branch;
    /**
     * Passed as the first argument to every builder, so its meaning depends on which builder the
     * branch selects.
     */
    public final String text;

    public RequestBodyDispatcher(String str, int i) {
        this.branch = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any value other than 0 or 1 builds the DTC request.
        switch (this.branch) {
            case 0:
                return DiagnoseReportOnlineScene$deleteOnlineReport$1.setupDeleteRequest(this.text, (BodyRequest) obj);
            case 1:
                return DiagnoseReportScene$deleteOnlineReport$1.buildDeleteRequest(this.text, (BodyRequest) obj);
            default:
                return DtcLibScene$initData$1$3$1.buildDtcRequest(this.text, (BodyRequest) obj);
        }
    }
}
