/*
 * Routes a view click to one of two static TabBbsHomeLuckDrawDialog handlers, chosen by the
 * integer fixed at construction.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class TabBbsHomeLuckDrawDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final TabBbsHomeLuckDrawDialog dialog;

    public TabBbsHomeLuckDrawDialogClickListener(TabBbsHomeLuckDrawDialog tabBbsHomeLuckDrawDialog, int i) {
        this.switching_field = i;
        this.dialog = tabBbsHomeLuckDrawDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                TabBbsHomeLuckDrawDialog.onFirstViewClick(this.dialog, view);
                return;
            // Any code other than 0, including negative values, runs the second handler.
            default:
                TabBbsHomeLuckDrawDialog.onSecondViewClick(this.dialog, view);
                return;
        }
    }
}
