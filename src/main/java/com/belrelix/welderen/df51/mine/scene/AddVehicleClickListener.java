/*
 * Dispatches clicks on the add-vehicle scene to one of four static handlers by kind code, passing
 * the scene and the clicked view so one class can back several buttons.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class AddVehicleClickListener implements View.OnClickListener {
    public final int kind;

    public final AddVehicleScene scene;

    public AddVehicleClickListener(AddVehicleScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 2 are matched exactly; any other value, for example 3 or 7, opens the OEM
        // add-on detail.
        switch (this.kind) {
            case 0:
                AddVehicleScene.startCaptureActivity(this.scene, view);
                break;
            case 1:
                AddVehicleScene.onCommitClick(this.scene, view);
                break;
            case 2:
                AddVehicleScene.showVinInputDialog(this.scene, view);
                break;
            default:
                AddVehicleScene.openOemAddOnDetail(this.scene, view);
                break;
        }
    }
}
