package com.evtavo.diagnosebase.utils.dialog;

import android.view.View;

/**
 * Kind 0 forwards the click to the confirm handler, any other kind to the cancel handler.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * showDialog passes kind 0 for the confirm button and 1 for the cancel button.
     */
    public final int kind;
    public final InputDialog dialog;

    public ButtonClickListener(InputDialog inputDialog, int i) {
        this.kind = i;
        this.dialog = inputDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                InputDialog.dispatchYesClick(this.dialog, view);
                break;
            default:
                InputDialog.dispatchNoClick(this.dialog, view);
                break;
        }
    }
}
