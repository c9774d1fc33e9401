/*
 * Routes a view click to one of two static SelectCategoryDialog handlers, chosen by the integer
 * fixed at construction.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class SelectCategoryDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final SelectCategoryDialog dialog;

    public SelectCategoryDialogClickListener(SelectCategoryDialog selectCategoryDialog, int i) {
        this.switching_field = i;
        this.dialog = selectCategoryDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                SelectCategoryDialog.onFirstViewClick(this.dialog, view);
                return;
            // Every code other than 0, including negative values, runs the second handler.
            default:
                SelectCategoryDialog.onSecondViewClick(this.dialog, view);
                return;
        }
    }
}
