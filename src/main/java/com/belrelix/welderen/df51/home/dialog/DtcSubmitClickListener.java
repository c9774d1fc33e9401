/*
 * Routes a click to one of three static DtcSubmitDialog handlers, passing the dialog and the
 * clicked view; the constructor's index selects which.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class DtcSubmitClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    public final DtcSubmitDialog dialog;

    /**
     * The index is kept as given; values outside 0 and 1 are not rejected.
     */
    public DtcSubmitClickListener(DtcSubmitDialog dtcSubmitDialog, int i) {
        this.caseIndex = i;
        this.dialog = dtcSubmitDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        DtcSubmitDialog dtcSubmitDialog = this.dialog;
        // 0 reaches onSubmitClick and 1 onCancelClick, while 2 or any other number falls through
        // to onConfirmClick.
        switch (caseIndex) {
            case 0:
                DtcSubmitDialog.onSubmitClick(dtcSubmitDialog, view);
                return;
            case 1:
                DtcSubmitDialog.onCancelClick(dtcSubmitDialog, view);
                return;
            default:
                DtcSubmitDialog.onConfirmClick(dtcSubmitDialog, view);
                return;
        }
    }
}
