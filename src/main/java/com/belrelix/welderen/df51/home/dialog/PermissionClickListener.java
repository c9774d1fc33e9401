/*
 * Sends a click to one of two static PermissionDialog handlers with the dialog and the clicked
 * view, picked by the index set in the constructor.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class PermissionClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    public final PermissionDialog dialog;

    public PermissionClickListener(PermissionDialog permissionDialog, int i) {
        this.caseIndex = i;
        this.dialog = permissionDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        PermissionDialog permissionDialog = this.dialog;
        // 0 calls onCancelClick; all other values, not just 1, call onGoSettingsClick.
        switch (caseIndex) {
            case 0:
                PermissionDialog.onCancelClick(permissionDialog, view);
                return;
            default:
                PermissionDialog.onGoSettingsClick(permissionDialog, view);
                return;
        }
    }
}
