/*
 * Receives an AndroidScope and a Throwable and hands them to one of three static scope-end
 * handlers that need no scene instance, selected by branch.
 */
package com.belrelix.welderen.df51.service.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ScopeErrorHandler implements Function2 {
    public final int branch;

    public ScopeErrorHandler(int i) {
        this.branch = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The casts happen before the switch, so both arguments need the right type for every
        // branch. 0 goes to the local report handler, 1 to the user data handler and everything
        // else to the upload handler.
        int i = this.branch;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return DiagnoseReportLocalScene.onScopeFinally(androidScope, th);
            case 1:
                return SpeedClockReportListScene.onUserDataErrorIgnored(androidScope, th);
            default:
                return SpeedClockReportListScene.onUploadErrorIgnored(androidScope, th);
        }
    }
}
