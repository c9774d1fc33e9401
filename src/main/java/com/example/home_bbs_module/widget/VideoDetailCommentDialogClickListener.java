/*
 * Routes a view click to one of two static VideoDetailCommentDialog handlers, chosen by the
 * integer fixed at construction. Content clicks go through MultiTargetClickListener code 0
 * instead.
 */
package com.example.home_bbs_module.widget;

import android.view.View;

public final class VideoDetailCommentDialogClickListener implements View.OnClickListener {
    public final int switching_field;
    public final VideoDetailCommentDialog dialog;

    public VideoDetailCommentDialogClickListener(VideoDetailCommentDialog videoDetailCommentDialog, int i) {
        this.switching_field = i;
        this.dialog = videoDetailCommentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                VideoDetailCommentDialog.onFirstViewClick(this.dialog, view);
                return;
            // Any code other than 0, including negative values, runs the second handler.
            default:
                VideoDetailCommentDialog.onSecondViewClick(this.dialog, view);
                return;
        }
    }
}
