/*
 * One click listener class serves several CaptureActivity buttons. An int chosen at construction
 * picks which static CaptureActivity handler receives the activity and the clicked view.
 */
package com.evtavo.scanner.vin.activity;

import android.view.View;

public final class CaptureClickListener implements View.OnClickListener {
    public final CaptureActivity activity;
    public final int mode;

    public CaptureClickListener(CaptureActivity captureActivity, int i) {
        this.mode = i;
        this.activity = captureActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the take-photo handler, 1 goes to back, and any other value goes to the
        // flash light handler.
        switch (this.mode) {
            case 0:
                CaptureActivity.onTakePhotoClick(this.activity, view);
                return;
            case 1:
                CaptureActivity.onBackClick(this.activity, view);
                return;
            default:
                CaptureActivity.onFlashLightClick(this.activity, view);
                return;
        }
    }
}
