/*
 * Runs one of three SpeedClockReportListScene list tasks with the stored scene when called without
 * arguments: 0 runs reloadDataOnMain, 1 refreshes the list view and any other value loads the
 * initial data.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class SpeedClockReportListInvoker implements Function0 {
    public final int branch;
    public final SpeedClockReportListScene scene;

    public SpeedClockReportListInvoker(SpeedClockReportListScene speedClockReportListScene, int i) {
        this.branch = i;
        this.scene = speedClockReportListScene;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return SpeedClockReportListScene.reloadDataOnMain(this.scene);
            case 1:
                return SpeedClockReportListScene.refreshListView(this.scene);
            default:
                return SpeedClockReportListScene.loadInitialData(this.scene);
        }
    }
}
