/*
 * Routes a view click to one of two static LikeDialog handlers, chosen by the integer fixed at
 * construction.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class LikeDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final LikeDialog dialog;

    public LikeDialogClickListener(LikeDialog likeDialog, int i) {
        this.switching_field = i;
        this.dialog = likeDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                LikeDialog.onFirstViewClick(this.dialog, view);
                return;
            // Every code except 0 lands here, so 1, 5 and -1 all run the second handler.
            default:
                LikeDialog.onSecondViewClick(this.dialog, view);
                return;
        }
    }
}
