/*
 * Routes a click to one of four static DownLoadingDialog handlers, passing the dialog instance and
 * the clicked view; the index given to the constructor picks the handler.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class DownLoadingClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    public final DownLoadingDialog dialog;

    /**
     * The int is stored unchanged as the case index, with no range check.
     */
    public DownLoadingClickListener(DownLoadingDialog downLoadingDialog, int i) {
        this.caseIndex = i;
        this.dialog = downLoadingDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        DownLoadingDialog downLoadingDialog = this.dialog;
        // 0 goes to onCloseClick, 1 to onRetryClick, 2 to onCancelClick; 3 and any other value
        // reach onConfirmClick.
        switch (caseIndex) {
            case 0:
                DownLoadingDialog.onCloseClick(downLoadingDialog, view);
                return;
            case 1:
                DownLoadingDialog.onRetryClick(downLoadingDialog, view);
                return;
            case 2:
                DownLoadingDialog.onCancelClick(downLoadingDialog, view);
                return;
            default:
                DownLoadingDialog.onConfirmClick(downLoadingDialog, view);
                return;
        }
    }
}
