/*
 * Routes view clicks to SpeedClockScene: branch 0 goes to the testing handler and every other
 * value to dismissWarmDlg, each receiving the stored scene and the clicked view.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

public final class SpeedClockClickListener implements View.OnClickListener {
    public final int branch;
    public final SpeedClockScene scene;

    public SpeedClockClickListener(SpeedClockScene speedClockScene, int i) {
        this.branch = i;
        this.scene = speedClockScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                SpeedClockScene.onTestingClick(this.scene, view);
                return;
            default:
                SpeedClockScene.dismissWarmDlg(this.scene, view);
                return;
        }
    }
}
