/*
 * Wraps a BaseActivity as a Runnable that, when run, calls one of two static loading-dialog
 * callbacks chosen by kind.
 */
package com.evtavo.baseres.base.mvvm;

// Synthetic class
public final class BaseActivityRunnable implements Runnable {
    // Selects which callback this instance forwards to
    public final int kind;
    public final BaseActivity activity;

    public BaseActivityRunnable(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BaseActivity.showLoadingCallback(this.activity);
                return;
            }
            // Every kind except 0 clears the loading dialog, not just kind 1.
            default: {
                BaseActivity.clearLoadingDialogCallback(this.activity);
                return;
            }
        }
    }
}
