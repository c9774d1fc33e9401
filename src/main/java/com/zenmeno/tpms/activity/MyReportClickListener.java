/*
 * Shares one click-listener class among five MyReportActivity actions. The type code, fixed per
 * instance, picks which static handler receives the activity and the clicked view.
 */
package com.zenmeno.tpms.activity;

import android.view.View;

public final class MyReportClickListener implements View.OnClickListener {
    public final int type;
    public final MyReportActivity activity;

    public MyReportClickListener(MyReportActivity myReportActivity, int i) {
        this.type = i;
        this.activity = myReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 map to toggleSelectAll, syncSelectionOnClick, onDeleteClicked and
        // onShareClicked. Code 4 and any other unmatched value go to onClearSearchClicked, so a
        // mistyped code silently clears the search.
        switch (this.type) {
            case 0:
                MyReportActivity.toggleSelectAll(this.activity, view);
                return;
            case 1:
                MyReportActivity.syncSelectionOnClick(this.activity, view);
                return;
            case 2:
                MyReportActivity.onDeleteClicked(this.activity, view);
                return;
            case 3:
                MyReportActivity.onShareClicked(this.activity, view);
                return;
            default:
                MyReportActivity.onClearSearchClicked(this.activity, view);
                return;
        }
    }
}
