/*
 * Routes a click to one of two BluetoothFirmwareFixDialog instance handlers, chosen by the index
 * fixed at construction.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class BluetoothFirmwareFixClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    /**
     * Target of each forwarded click, held for the listener's lifetime.
     */
    public final BluetoothFirmwareFixDialog dialog;

    public BluetoothFirmwareFixClickListener(BluetoothFirmwareFixDialog bluetoothFirmwareFixDialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = bluetoothFirmwareFixDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        BluetoothFirmwareFixDialog dialog = this.dialog;
        // Index 0 calls onRetryClick; every other value calls onCloseClick, so an unexpected index
        // closes rather than retries.
        switch (caseIndex) {
            case 0:
                dialog.onRetryClick(view);
                return;
            default:
                dialog.onCloseClick(view);
                return;
        }
    }
}
