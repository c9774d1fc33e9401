/*
 * Routes a click on an AgreementDialog view to one of two static handlers, chosen by the kind
 * fixed at construction, passing the stored dialog and the clicked view.
 */
package com.belrelix.welderen.df51.mine.dialog;

import android.view.View;

public final class AgreementDialogClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int kind;
    public final AgreementDialog dialog;

    public AgreementDialogClickListener(AgreementDialog agreementDialog, int i) {
        kind = i;
        this.dialog = agreementDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                AgreementDialog.onPrimaryClick(this.dialog, view);
                return;
            // Any kind other than 0, not only 1, reaches the secondary handler.
            default:
                AgreementDialog.onSecondaryClick(this.dialog, view);
                return;
        }
    }
}
