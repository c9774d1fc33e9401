/*
 * Sends a click on a SnRegisterTipDialog view to the dialog's primary static handler for kind 0,
 * or to its secondary one otherwise, with the stored dialog and the view.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.view.View;

public final class SnRegisterTipClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int kind;
    public final SnRegisterTipDialog dialog;

    public SnRegisterTipClickListener(SnRegisterTipDialog snRegisterTipDialog, int i) {
        kind = i;
        this.dialog = snRegisterTipDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SnRegisterTipDialog.onPrimaryClick(this.dialog, view);
                return;
            // Every kind other than 0 ends here, so only 0 reaches the primary handler.
            default:
                SnRegisterTipDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
