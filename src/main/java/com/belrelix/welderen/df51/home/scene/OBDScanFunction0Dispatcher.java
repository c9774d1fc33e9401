/*
 * Exposes eleven OBDScanScene callbacks as a Kotlin Function0, choosing one with the index fixed
 * at construction. They cover connection, read and clear completion, the retry, cancel and confirm
 * choices, timeouts, and the start, end and error stages of the M0A code read job. invoke returns
 * the callee's result unchanged.
 */
package com.belrelix.welderen.df51.home.scene;

import kotlin.jvm.functions.Function0;

public final class OBDScanFunction0Dispatcher implements Function0 {
    // Selects which scene callback this function forwards to.
    public final int caseIndex;
    public final OBDScanScene scene;

    public OBDScanFunction0Dispatcher(OBDScanScene oBDScanScene, int i) {
        this.caseIndex = i;
        this.scene = oBDScanScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        OBDScanScene oBDScanScene = this.scene;
        // Cases 0 to 7 call static methods on OBDScanScene itself; 8 to 10 call static methods on
        // OBDScanScene$readM0ACodeJob$1 with the scene.
        switch (caseIndex) {
            case 0:
                return OBDScanScene.onConnectCallback(oBDScanScene);
            case 1:
                return OBDScanScene.onDisconnectCallback(oBDScanScene);
            case 2:
                return OBDScanScene.onReadFinishCallback(oBDScanScene);
            case 3:
                return OBDScanScene.onClearFinishCallback(oBDScanScene);
            case 4:
                return OBDScanScene.onRetryCallback(oBDScanScene);
            case 5:
                return OBDScanScene.onCancelCallback(oBDScanScene);
            case 6:
                return OBDScanScene.onConfirmCallback(oBDScanScene);
            case 7:
                return OBDScanScene.onTimeoutCallback(oBDScanScene);
            case 8:
                return OBDScanScene$readM0ACodeJob$1.onReadStart(oBDScanScene);
            case 9:
                return OBDScanScene$readM0ACodeJob$1.onReadEnd(oBDScanScene);
            // Reached by 10 and by any index outside 0 to 9, so an unknown index reports a read
            // error.
            default:
                return OBDScanScene$readM0ACodeJob$1.onReadError(oBDScanScene);
        }
    }
}
