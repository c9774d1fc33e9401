/*
 * Routes a click to one of four InputVINDialog static handlers: scan, close, confirm or cancel.
 * The handler is chosen by the action code fixed at construction, so one listener type can serve
 * every button in the dialog.
 */
package com.evtavo.diagnosebase.view;

import android.view.View;

public final class InputVinDialogClickListener implements View.OnClickListener {
    public final int action;
    public final InputVINDialog dialog;

    public InputVinDialogClickListener(InputVINDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to scan, close and confirm. Any other value, such as 3 or -1, falls
        // through to the cancel handler.
        switch (this.action) {
            case 0:
                InputVINDialog.onScanClick(this.dialog, view);
                return;
            case 1:
                InputVINDialog.onCloseButtonClick(this.dialog, view);
                return;
            case 2:
                InputVINDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                InputVINDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
