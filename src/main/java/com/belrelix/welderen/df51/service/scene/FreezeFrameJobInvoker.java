/*
 * Turns a no-argument callback into a call on one of thirteen static FreezeFrameScene hooks,
 * picked by branch, each given the stored scene. Apart from one preload step on the scene itself,
 * the hooks belong to the dtc test, pid data and pid test jobs. They include reactions to no data,
 * communication failure and detection failure, plus wake lock steps for the pid data job.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class FreezeFrameJobInvoker implements Function0 {
    public final int branch;
    /**
     * Passed unchanged to whichever hook runs. Nothing else is read from it here.
     */
    public final FreezeFrameScene scene;

    public FreezeFrameJobInvoker(FreezeFrameScene freezeFrameScene, int i) {
        this.branch = i;
        this.scene = freezeFrameScene;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 11 map to named cases. 12 and every value outside that range run the pid
        // test detect-failed handler.
        switch (this.branch) {
            case 0:
                return FreezeFrameScene.preloadEmptyTask(this.scene);
            case 1:
                return FreezeFrameScene$dtcTestJob$1.onNoDataResponse(this.scene);
            case 2:
                return FreezeFrameScene$dtcTestJob$1.onCommFailureResponse(this.scene);
            case 3:
                return FreezeFrameScene$dtcTestJob$1.onDetectFailedResponse(this.scene);
            case 4:
                return FreezeFrameScene$pidDataJob$1.onNoDataEnd(this.scene);
            case 5:
                return FreezeFrameScene$pidDataJob$1.onDataCheckEnd(this.scene);
            case 6:
                return FreezeFrameScene$pidDataJob$1.onCommFailureEnd(this.scene);
            case 7:
                return FreezeFrameScene$pidDataJob$1.onDetectFailedEnd(this.scene);
            case 8:
                return FreezeFrameScene$pidDataJob$1.onReleaseWakeLockEnd(this.scene);
            case 9:
                return FreezeFrameScene$pidDataJob$1.onStartAcquireWakeLock(this.scene);
            case 10:
                return FreezeFrameScene$pidTestJob$1.onNoDataTestResponse(this.scene);
            case 11:
                return FreezeFrameScene$pidTestJob$1.onCommFailureTestResponse(this.scene);
            default:
                return FreezeFrameScene$pidTestJob$1.onDetectFailedTestResponse(this.scene);
        }
    }
}
