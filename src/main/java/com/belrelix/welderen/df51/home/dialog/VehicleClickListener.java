/*
 * Routes a click to one of three static VehicleDialog handlers, passing the dialog and the clicked
 * view, with the constructor's index picking which.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class VehicleClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    public final VehicleDialog dialog;

    /**
     * Stores the index as given; nothing limits it to 0 through 2.
     */
    public VehicleClickListener(VehicleDialog vehicleDialog, int i) {
        this.caseIndex = i;
        this.dialog = vehicleDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        VehicleDialog vehicleDialog = this.dialog;
        // 0 goes to onEditClick and 1 to onCancelClick; 2 and any other index reach onLoginClick.
        switch (caseIndex) {
            case 0:
                VehicleDialog.onEditClick(vehicleDialog, view);
                return;
            case 1:
                VehicleDialog.onCancelClick(vehicleDialog, view);
                return;
            default:
                VehicleDialog.onLoginClick(vehicleDialog, view);
                return;
        }
    }
}
