/*
 * A Runnable bound to a CaptureActivity, whose mode is fixed at construction and picks which
 * action runs.
 */
package com.evtavo.scanner.vin.activity;

public final class CaptureTaskRunnable implements Runnable {
    public final CaptureActivity activity;
    public final int mode;

    public CaptureTaskRunnable(CaptureActivity captureActivity, int i) {
        this.mode = i;
        this.activity = captureActivity;
    }

    @Override
    public final void run() {
        // Mode 0 calls postStartCamera; every other value calls showDeniedAndFinish.
        switch (this.mode) {
            case 0:
                CaptureActivity.postStartCamera(this.activity);
                return;
            default:
                CaptureActivity$onCreate$1.showDeniedAndFinish(this.activity);
                return;
        }
    }
}
