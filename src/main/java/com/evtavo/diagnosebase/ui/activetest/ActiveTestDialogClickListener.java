/*
 * Forwards every dialog button or item click, along with the dialog and the clicked index value,
 * to ActiveTestFragment's static onDialogClick handler.
 */
package com.evtavo.diagnosebase.ui.activetest;

import android.content.DialogInterface;

public final class ActiveTestDialogClickListener implements DialogInterface.OnClickListener {
    public ActiveTestDialogClickListener() {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ActiveTestFragment.onDialogClick(dialogInterface, i);
    }
}
