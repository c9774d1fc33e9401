/*
 * Routes a view click to one of three static CommentsDialog handlers. The handler is picked by the
 * integer fixed at construction, so several views can share this class, each with its own code.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class CommentsDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CommentsDialog dialog;

    public CommentsDialogClickListener(CommentsDialog commentsDialog, int i) {
        this.switching_field = i;
        this.dialog = commentsDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                CommentsDialog.onFirstViewClick(this.dialog, view);
                return;
            case 1:
                CommentsDialog.onSecondViewClick(this.dialog, view);
                return;
            // Any code other than 0 or 1, including negative values, reaches the third handler.
            default:
                CommentsDialog.onThirdViewClick(this.dialog, view);
                return;
        }
    }
}
