/*
 * Sends a click to one of two static EditDialog handlers, picked by the action code fixed at
 * construction.
 */
package com.evtavo.vinscanner;

import android.view.View;

public final class EditDialogClickListener implements View.OnClickListener {
    public final int action;
    public final EditDialog dialog;

    public EditDialogClickListener(EditDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to handleClick; any other value goes to handleOtherClick.
        switch (this.action) {
            case 0:
                EditDialog.handleClick(this.dialog, view);
                return;
            default:
                EditDialog.handleOtherClick(this.dialog, view);
                return;
        }
    }
}
