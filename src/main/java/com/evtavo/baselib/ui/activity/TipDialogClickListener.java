/*
 * Handles TipDialog clicks for two unrelated screens, BatterySelectActivity and
 * BaseReportFragment. It holds only the dialog, so each handler receives the dialog and the
 * clicked view but no activity.
 */
package com.evtavo.baselib.ui.activity;

import android.view.View;

import com.evtavo.baselib.ui.fragment.BaseReportFragment;
import com.evtavo.baselib.view.TipDialog;

// Click listener for a TipDialog; caseIndex selects which handler runs.
public final class TipDialogClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final TipDialog dialog;

    public TipDialogClickListener(TipDialog tipDialog, int i) {
        this.caseIndex = i;
        this.dialog = tipDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                BatterySelectActivity.showTipDialog$lambda$4(this.dialog, view);
                return;
            // Indices other than 0 all go to the report fragment handler.
            default:
                BaseReportFragment.initView$lambda$1(this.dialog, view);
                return;
        }
    }
}
