/*
 * Forwards a scope-finished callback, carrying the AndroidScope and a Throwable, to
 * DiagnoseReportScene's completion handler either for deleting a report or for loading online
 * reports, as branch decides.
 */
package com.belrelix.welderen.df51.service.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class DiagnoseReportScopeHandler implements Function2 {
    public final int branch;
    public final DiagnoseReportScene scene;

    public DiagnoseReportScopeHandler(DiagnoseReportScene diagnoseReportScene, int i) {
        this.branch = i;
        this.scene = diagnoseReportScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Because the casts come before the switch, both arguments must already have the right
        // types regardless of branch.
        int i = this.branch;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // Zero picks the delete path, and anything else picks the online-report path.
        switch (i) {
            case 0:
                return DiagnoseReportScene.onDeleteReportFinished(this.scene, androidScope, th);
            default:
                return DiagnoseReportScene.onOnlineReportFinished(this.scene, androidScope, th);
        }
    }
}
