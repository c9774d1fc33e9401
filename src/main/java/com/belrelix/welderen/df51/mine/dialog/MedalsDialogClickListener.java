/*
 * Routes a click on a MedalsDialog view to its primary or secondary static handler, chosen by
 * kind, together with the stored dialog.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.view.View;

public final class MedalsDialogClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int kind;
    public final MedalsDialog dialog;

    public MedalsDialogClickListener(MedalsDialog medalsDialog, int i) {
        kind = i;
        this.dialog = medalsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MedalsDialog.onPrimaryClick(this.dialog, view);
                return;
            // Kind 0 reaches the primary handler; any other value, including negatives, falls
            // through to the secondary one.
            default:
                MedalsDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
