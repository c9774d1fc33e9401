/*
 * Click listener for the buttons of a custom dialog shown by the external preview activity. It
 * calls the activity's static cancel or commit handler and passes it the stored activity, the
 * stored dialog and the clicked view. The handler can therefore reach both the screen and the
 * dialog it came from.
 */
package com.evtavo.picture.lib;

import android.view.View;

import com.evtavo.picture.lib.dialog.PictureCustomDialog;

public final class PreviewDialogClickListener implements View.OnClickListener {
    public final int action;
    public final PictureExternalPreviewActivity activity;
    public final PictureCustomDialog dialog;

    public PreviewDialogClickListener(PictureExternalPreviewActivity pictureExternalPreviewActivity, PictureCustomDialog pictureCustomDialog, int action) {
        this.action = action;
        this.activity = pictureExternalPreviewActivity;
        this.dialog = pictureCustomDialog;
    }

    @Override
    public final void onClick(View view) {
        // action selects which dialog button handler runs
        switch (action) {
            case 0:
                PictureExternalPreviewActivity.onDialogCancelClick(this.activity, this.dialog, view);
                return;
            // Every non-zero action is treated as commit, so the listener for the cancel button
            // must be built with 0.
            default:
                PictureExternalPreviewActivity.onDialogCommitClick(this.activity, this.dialog, view);
                return;
        }
    }
}
