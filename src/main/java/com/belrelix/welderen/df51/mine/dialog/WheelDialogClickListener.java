/*
 * Routes a click on a WheelDialogEx view to its primary handler for kind 0 and to its secondary
 * handler for any other kind, passing the stored dialog.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.view.View;

public final class WheelDialogClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int kind;
    public final WheelDialogEx dialog;

    public WheelDialogClickListener(WheelDialogEx wheelDialogEx, int i) {
        kind = i;
        this.dialog = wheelDialogEx;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                WheelDialogEx.onPrimaryClick(this.dialog, view);
                return;
            // Negative and large kinds also fall through to this branch.
            default:
                WheelDialogEx.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
