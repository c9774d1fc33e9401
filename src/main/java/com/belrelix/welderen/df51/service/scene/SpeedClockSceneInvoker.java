/*
 * Calls a SpeedClockScene hook with the stored scene: 0 resets the testing button, 1 runs
 * showFailDlg3 and every other value runs showFailDlg1.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class SpeedClockSceneInvoker implements Function0 {
    public final int branch;
    public final SpeedClockScene scene;

    public SpeedClockSceneInvoker(SpeedClockScene speedClockScene, int i) {
        this.branch = i;
        this.scene = speedClockScene;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return SpeedClockScene.resetTestingButton(this.scene);
            case 1:
                return SpeedClockScene$pidDataJob$1.showFailDlg3(this.scene);
            default:
                return SpeedClockScene$pidDataJob$1.showFailDlg1(this.scene);
        }
    }
}
