/*
 * Invokes one of eight MilScene hooks with the stored scene. Indices 0 to 3 belong to the pid data
 * job and 4 to 7 to the pid test job.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class MilSceneJobInvoker implements Function0 {
    public final int branch;
    public final MilScene scene;

    public MilSceneJobInvoker(MilScene milScene, int i) {
        this.branch = i;
        this.scene = milScene;
    }

    @Override
    public final Object invoke() {
        // The two groups line up at an offset of four for no-data, communication failure and
        // detect failure. The exception is that data index 1 refreshes the list while test index 5
        // runs the no-data retry action. Values outside 0 to 6 run the test detect-failed action.
        switch (this.branch) {
            case 0:
                return MilScene$pidDataJob$1.noDataInfoAction(this.scene);
            case 1:
                return MilScene$pidDataJob$1.refreshListAction(this.scene);
            case 2:
                return MilScene$pidDataJob$1.communicationFailureAction(this.scene);
            case 3:
                return MilScene$pidDataJob$1.detectFailedAction(this.scene);
            case 4:
                return MilScene$pidTestJob$1.noDataInfoAction(this.scene);
            case 5:
                return MilScene$pidTestJob$1.noDataInfoRetryAction(this.scene);
            case 6:
                return MilScene$pidTestJob$1.communicationFailureAction(this.scene);
            default:
                return MilScene$pidTestJob$1.detectFailedAction(this.scene);
        }
    }
}
