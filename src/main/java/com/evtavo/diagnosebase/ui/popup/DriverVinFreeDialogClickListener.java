/*
 * Shared click listener for DriverVinFreeDialog's two buttons. caseId 0 runs the confirm handler
 * and every other id runs cancel, each given the dialog and the clicked view.
 */
package com.evtavo.diagnosebase.ui.popup;

import android.view.View;

public final class DriverVinFreeDialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final DriverVinFreeDialog dialog;

    public DriverVinFreeDialogClickListener(DriverVinFreeDialog driverVinFreeDialog, int i) {
        this.caseId = i;
        this.dialog = driverVinFreeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        DriverVinFreeDialog driverVinFreeDialog = this.dialog;
        // Because default covers every id but 0, a mistyped id cancels rather than failing.
        switch (i) {
            case 0:
                DriverVinFreeDialog.onConfirmClick(driverVinFreeDialog, view);
                return;
            default:
                DriverVinFreeDialog.onCancelClick(driverVinFreeDialog, view);
                return;
        }
    }
}
