/*
 * Routes a view click to one of two static PublicationIsProhibitedDialog handlers, chosen by the
 * integer fixed at construction.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class PublicationIsProhibitedDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final PublicationIsProhibitedDialog dialog;

    public PublicationIsProhibitedDialogClickListener(PublicationIsProhibitedDialog publicationIsProhibitedDialog, int i) {
        this.switching_field = i;
        this.dialog = publicationIsProhibitedDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                PublicationIsProhibitedDialog.onFirstViewClick(this.dialog, view);
                return;
            // Every code except 0, including negative values, runs the second handler.
            default:
                PublicationIsProhibitedDialog.onSecondViewClick(this.dialog, view);
                return;
        }
    }
}
