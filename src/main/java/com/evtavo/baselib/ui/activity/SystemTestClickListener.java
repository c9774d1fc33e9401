/*
 * Serves both buttons of the restore-default-config TipDialog in SystemTestActivity. Each instance
 * holds the dialog, the activity and an index, and onClick hands them with the clicked view to one
 * of two static handlers.
 */
package com.evtavo.baselib.ui.activity;

import android.view.View;

import com.evtavo.baselib.view.TipDialog;

// Click listener for the system test dialog; caseIndex selects which handler runs.
public final class SystemTestClickListener implements View.OnClickListener {
    public final SystemTestActivity activity;
    public final int caseIndex;
    public final TipDialog dialog;

    public SystemTestClickListener(TipDialog tipDialog, SystemTestActivity systemTestActivity, int i) {
        this.caseIndex = i;
        this.dialog = tipDialog;
        this.activity = systemTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        SystemTestActivity systemTestActivity = this.activity;
        TipDialog tipDialog = this.dialog;
        switch (i) {
            case 0:
                SystemTestActivity.recoverDefaultConfig$lambda$9$lambda$7(tipDialog, systemTestActivity, view);
                return;
            // All indices except 0 run this handler; nothing rejects an unexpected value.
            default:
                SystemTestActivity.recoverDefaultConfig$lambda$9$lambda$8(tipDialog, systemTestActivity, view);
                return;
        }
    }
}
