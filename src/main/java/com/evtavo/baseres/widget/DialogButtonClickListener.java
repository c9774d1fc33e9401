/*
 * Forwards a button click, along with the caller's listener, to a static CustomDialog handler
 * picked by the index given at construction.
 */
package com.evtavo.baseres.widget;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int index;
    public final CustomDialog dialog;
    public final View.OnClickListener listener;

    public DialogButtonClickListener(CustomDialog dialog, View.OnClickListener listener, int index) {
        this.index = index;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                CustomDialog.confirmAutoDismissWithListener(this.dialog, this.listener, view);
                return;
            // Only index 0 goes to confirmAutoDismissWithListener; every other value, for example
            // 1 or -1, goes to secondaryClickWithListener.
            default:
                CustomDialog.secondaryClickWithListener(this.dialog, this.listener, view);
                return;
        }
    }
}
