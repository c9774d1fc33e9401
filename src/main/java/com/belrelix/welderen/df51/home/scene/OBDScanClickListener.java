/*
 * Routes a click to one of three static OBDScanScene handlers, passing the scene and the clicked
 * view, selected by the constructor's index.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final class OBDScanClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    public final OBDScanScene scene;

    public OBDScanClickListener(OBDScanScene oBDScanScene, int i) {
        this.caseIndex = i;
        this.scene = oBDScanScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        OBDScanScene oBDScanScene = this.scene;
        // 0 goes to onDetectClick and 1 to onBackClick; 2 and any other value reach
        // onClearDtcClick.
        switch (caseIndex) {
            case 0:
                OBDScanScene.onDetectClick(oBDScanScene, view);
                return;
            case 1:
                OBDScanScene.onBackClick(oBDScanScene, view);
                return;
            default:
                OBDScanScene.onClearDtcClick(oBDScanScene, view);
                return;
        }
    }
}
