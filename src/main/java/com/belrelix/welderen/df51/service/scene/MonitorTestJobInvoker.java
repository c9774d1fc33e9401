/*
 * Runs one of eleven MonitorTestSence hooks with the stored scene when called with no arguments
 * and returns the hook's result unchanged. Index 0 is a scene-level empty-info step, 1 to 7 belong
 * to the pid data job and 8 to 10 to the pid test job.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class MonitorTestJobInvoker implements Function0 {
    public final int branch;
    public final MonitorTestSence scene;

    public MonitorTestJobInvoker(MonitorTestSence monitorTestSence, int i) {
        this.branch = i;
        this.scene = monitorTestSence;
    }

    @Override
    public final Object invoke() {
        // Within the pid data group, 1 and 7 are the wake lock tasks and 2 to 6 show outcomes. The
        // default case covers 10 and every out-of-range value.
        switch (this.branch) {
            case 0:
                return MonitorTestSence.runSetDataEmptyInfo(this.scene);
            case 1:
                return MonitorTestSence$pidDataJob$1.acquireWakeLockTask(this.scene);
            case 2:
                return MonitorTestSence$pidDataJob$1.showNoDataObtained(this.scene);
            case 3:
                return MonitorTestSence$pidDataJob$1.showDataEmptyInfo(this.scene);
            case 4:
                return MonitorTestSence$pidDataJob$1.showLoadSuccess(this.scene);
            case 5:
                return MonitorTestSence$pidDataJob$1.showCommunicationFailure(this.scene);
            case 6:
                return MonitorTestSence$pidDataJob$1.showDetectFailedInfo(this.scene);
            case 7:
                return MonitorTestSence$pidDataJob$1.releaseWakeLockTask(this.scene);
            case 8:
                return MonitorTestSence$pidTestJob$1.showNoDataObtained(this.scene);
            case 9:
                return MonitorTestSence$pidTestJob$1.showCommunicationFailure(this.scene);
            default:
                return MonitorTestSence$pidTestJob$1.showDetectFailedInfo(this.scene);
        }
    }
}
