/*
 * Sends a click to one of two static MakeWheelDialog handlers, passing the dialog and the clicked
 * view, according to the index chosen at construction.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class MakeWheelClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    public final MakeWheelDialog dialog;

    public MakeWheelClickListener(MakeWheelDialog makeWheelDialog, int i) {
        this.caseIndex = i;
        this.dialog = makeWheelDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        MakeWheelDialog makeWheelDialog = this.dialog;
        // Only 0 clears the search through onClearSearchClick; any other index calls onCloseClick.
        switch (caseIndex) {
            case 0:
                MakeWheelDialog.onClearSearchClick(makeWheelDialog, view);
                return;
            default:
                MakeWheelDialog.onCloseClick(makeWheelDialog, view);
                return;
        }
    }
}
