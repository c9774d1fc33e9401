/*
 * Runnable that hides a BaseActivityLoadingDialog when run: mode 0 takes the load-success path,
 * and every other mode takes the load-fail path.
 */
package com.evtavo.baseres.view;

public final class DialogTaskRunner implements Runnable {
    public final int mode;

    public final BaseActivityLoadingDialog dialog;

    /**
     * Mode is fixed at construction, so one instance always takes the same path.
     */
    public DialogTaskRunner(BaseActivityLoadingDialog dialog,int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BaseActivityLoadingDialog.hideOnLoadSuccess(dialog);
                break;
            default:
                BaseActivityLoadingDialog.hideOnLoadFail(dialog);
                break;
        }
    }
}
