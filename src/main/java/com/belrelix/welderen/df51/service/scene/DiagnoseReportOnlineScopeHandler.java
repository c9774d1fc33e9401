/*
 * Takes the AndroidScope and Throwable from a network scope callback and sends them to either the
 * delete or the list-request completion handler of DiagnoseReportOnlineScene.
 */
package com.belrelix.welderen.df51.service.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class DiagnoseReportOnlineScopeHandler implements Function2 {
    public final int branch;
    public final DiagnoseReportOnlineScene scene;

    public DiagnoseReportOnlineScopeHandler(DiagnoseReportOnlineScene diagnoseReportOnlineScene, int i) {
        this.branch = i;
        this.scene = diagnoseReportOnlineScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast before the switch, so a wrong argument type fails with
        // ClassCastException whichever branch is set.
        int i = this.branch;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // Branch 0 selects delete handling, and every other value selects request handling.
        switch (i) {
            case 0:
                return DiagnoseReportOnlineScene.onDeleteFinally(this.scene, androidScope, th);
            default:
                return DiagnoseReportOnlineScene.onRequestFinally(this.scene, androidScope, th);
        }
    }
}
