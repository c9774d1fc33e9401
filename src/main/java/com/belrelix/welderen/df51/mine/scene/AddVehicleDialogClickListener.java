/*
 * Forwards clicks that open wheel dialogs on the add-vehicle scene, giving each handler both the
 * dialog and the scene, with the kind code choosing which wheel action runs.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.home.dialog.WheelDialog;

public final class AddVehicleDialogClickListener implements View.OnClickListener {
    public final int kind;

    public final WheelDialog dialog;

    public final AddVehicleScene scene;

    /**
     * Uses the dialog-first argument order and fixes kind to 2, which matches no case, so such a
     * listener always calls showWheelFromStart.
     */
    public AddVehicleDialogClickListener(WheelDialog dialog, AddVehicleScene scene) {
        this.kind = 2;
        this.dialog = dialog;
        this.scene = scene;
    }

    /**
     * Uses the scene-first argument order with an explicit kind: 0 shows the wheel popup, 1 shows
     * the model wheel, and any other value behaves like the two-argument constructor.
     */
    public AddVehicleDialogClickListener(AddVehicleScene scene, WheelDialog dialog, int kind) {
        this.kind = kind;
        this.scene = scene;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddVehicleScene vehicleScene = this.scene;
                AddVehicleScene.showWheelPopup(this.dialog, vehicleScene, view);
                break;
            case 1:
                vehicleScene = this.scene;
                AddVehicleScene.showModelWheel(this.dialog, vehicleScene, view);
                break;
            default:
                AddVehicleScene.showWheelFromStart(this.dialog, this.scene, view);
        }
    }
}
