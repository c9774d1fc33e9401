/*
 * Sends a click on a SnRegisterSuccessDialog view to that dialog's primary handler when kind is 0
 * and to its secondary handler otherwise, passing the stored dialog along with the view.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.view.View;

public final class SnRegisterSuccessClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int kind;
    /**
     * Held for the listener's lifetime, so the dialog stays reachable while the listener is
     * attached to a view.
     */
    public final SnRegisterSuccessDialog dialog;

    public SnRegisterSuccessClickListener(SnRegisterSuccessDialog snRegisterSuccessDialog, int i) {
        kind = i;
        this.dialog = snRegisterSuccessDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SnRegisterSuccessDialog.onPrimaryClick(this.dialog, view);
                return;
            default:
                SnRegisterSuccessDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
