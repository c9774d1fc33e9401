/*
 * Forwards a click to one of three ClipPhotoActivity handlers chosen by a fixed case index, so one
 * listener class serves the cancel, confirm and rotate controls.
 */
package com.bramerel.picker.crop;

import android.view.View;

public final class ClipClickDispatcher implements View.OnClickListener {
    public final int caseIndex;
    public final ClipPhotoActivity activity;

    public ClipClickDispatcher(ClipPhotoActivity clipPhotoActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = clipPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 cancels, 1 confirms, and any other value rotates; the clicked view is passed
        // through.
        switch (caseIndex) {
            case 0: {
                ClipPhotoActivity clipPhotoActivity = activity;
                ClipPhotoActivity.onCancelClick(clipPhotoActivity, view);
                return;
            }
            case 1: {
                ClipPhotoActivity clipPhotoActivity = activity;
                ClipPhotoActivity.onConfirmClick(clipPhotoActivity, view);
                return;
            }
            default: {
                ClipPhotoActivity clipPhotoActivity = activity;
                ClipPhotoActivity.onRotateClick(clipPhotoActivity, view);
                return;
            }
        }
    }

}
