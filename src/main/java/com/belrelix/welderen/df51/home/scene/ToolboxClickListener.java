/*
 * Routes clicks in the expanded toolbox scene by kind. Kind 0 goes to the TPMS handler and every
 * other value to the battery-test handler, each given the scene and the clicked view.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final /* synthetic */ class ToolboxClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ExpandToolboxScene scene;

    public /* synthetic */ ToolboxClickListener(ExpandToolboxScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, including negatives, acts as the battery-test button.
        switch (kind) {
            case 0: ExpandToolboxScene.onTpmsClick(scene, view); return;
            default: ExpandToolboxScene.onBatteryTestClick(scene, view); return;
        }
    }
}
