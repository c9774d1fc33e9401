/*
 * Forwards a click to a SelectItemDialog static handler, chosen by the action code stored when the
 * listener is built.
 */
package com.evtavo.diagnosebase.view;

import android.view.View;

public final class SelectItemDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SelectItemDialog dialog;

    public SelectItemDialogClickListener(SelectItemDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 confirms. Every other value, for example 1, runs the cancel handler.
        switch (this.action) {
            case 0:
                SelectItemDialog.onConfirmClick(this.dialog, view);
                return;
            default:
                SelectItemDialog.onCancelClick(this.dialog, view);
                return;
        }
    }
}
