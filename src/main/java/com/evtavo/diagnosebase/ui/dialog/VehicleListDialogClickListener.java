/*
 * One click listener class serves three VehicleListDialog buttons and picks the static handler by
 * the caseId fixed at construction: 0 goes back, 1 confirms, and anything else cancels.
 */
package com.evtavo.diagnosebase.ui.dialog;

import android.view.View;

public final class VehicleListDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final VehicleListDialog dialog;

    public VehicleListDialogClickListener(VehicleListDialog vehicleListDialog, int i) {
        this.caseId = i;
        this.dialog = vehicleListDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        VehicleListDialog vehicleListDialog = this.dialog;
        // Any id other than 0 or 1, including negative ones, falls to the cancel handler, so a new
        // button needs its own case added before default.
        switch (i) {
            case 0:
                VehicleListDialog.onBackClick(vehicleListDialog, view);
                return;
            case 1:
                VehicleListDialog.onConfirmClick(vehicleListDialog, view);
                return;
            default:
                VehicleListDialog.onCancelClick(vehicleListDialog, view);
                return;
        }
    }
}
