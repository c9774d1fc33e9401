/*
 * Runs one of eight VehicleInforScene hooks with the stored scene and returns the chosen hook's
 * result. Index 0 shows empty info at scene level, 1 to 4 belong to the pid data job and 5 to 7 to
 * the pid test job.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class VehicleInforJobInvoker implements Function0 {
    public final int branch;
    public final VehicleInforScene scene;

    public VehicleInforJobInvoker(VehicleInforScene vehicleInforScene, int i) {
        this.branch = i;
        this.scene = vehicleInforScene;
    }

    @Override
    public final Object invoke() {
        // Both job groups have no-data, communication-failure and detect-failed handlers, and only
        // the data job has the extra results-or-empty step at 2. Out-of-range values reach the
        // test job's detect-failed handler.
        switch (this.branch) {
            case 0:
                return VehicleInforScene.showEmptyInfo(this.scene);
            case 1:
                return VehicleInforScene$pidDataJob$1.showNoDataObtain(this.scene);
            case 2:
                return VehicleInforScene$pidDataJob$1.showPidResultsOrEmpty(this.scene);
            case 3:
                return VehicleInforScene$pidDataJob$1.showCommunicationFailure(this.scene);
            case 4:
                return VehicleInforScene$pidDataJob$1.showDetectFailed(this.scene);
            case 5:
                return VehicleInforScene$pidTestJob$1.showNoDataObtain(this.scene);
            case 6:
                return VehicleInforScene$pidTestJob$1.showCommunicationFailure(this.scene);
            default:
                return VehicleInforScene$pidTestJob$1.showDetectFailed(this.scene);
        }
    }
}
