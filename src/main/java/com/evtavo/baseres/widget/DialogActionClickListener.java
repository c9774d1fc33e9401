/*
 * Routes a click on a CustomDialog view to one of the static CustomDialog handlers, picked by the
 * index fixed at construction: 0, 1, or any other value.
 */
package com.evtavo.baseres.widget;

import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int index;
    public final CustomDialog dialog;

    public DialogActionClickListener(CustomDialog customDialog, int index) {
        this.index = index;
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                CustomDialog.dismissOnClickIndex0(this.dialog, view);
                return;
            case 1:
                CustomDialog.onClickIndex1(this.dialog, view);
                return;
            // Any index other than 0 or 1, including negative values, goes to onClickIndex2.
            default:
                CustomDialog.onClickIndex2(this.dialog, view);
                return;
        }
    }
}
