/*
 * Lets one listener class serve two buttons of a TipDialog shown by RechargeTestActivity. Each
 * instance captures the dialog, the activity and an index, and onClick forwards all three and the
 * clicked view to the matching static handler.
 */
package com.evtavo.baselib.ui.activity;

import android.view.View;

import com.evtavo.baselib.view.TipDialog;

// Click listener for the recharge test result dialog; caseIndex selects which handler runs.
public final class RechargeTestClickListener implements View.OnClickListener {
    public final RechargeTestActivity activity;
    public final int caseIndex;
    public final TipDialog dialog;

    public RechargeTestClickListener(TipDialog tipDialog, RechargeTestActivity rechargeTestActivity, int i) {
        this.caseIndex = i;
        this.dialog = tipDialog;
        this.activity = rechargeTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseIndex;
        RechargeTestActivity rechargeTestActivity = this.activity;
        TipDialog tipDialog = this.dialog;
        switch (i) {
            case 0:
                RechargeTestActivity.onTestResultsDialogClicked$lambda$3$lambda$1(tipDialog, rechargeTestActivity, view);
                return;
            // Any index but 0 takes this branch, so listeners built with 1, 2 or -1 behave alike.
            default:
                RechargeTestActivity.onTestResultsDialogClicked$lambda$3$lambda$2(tipDialog, rechargeTestActivity, view);
                return;
        }
    }
}
