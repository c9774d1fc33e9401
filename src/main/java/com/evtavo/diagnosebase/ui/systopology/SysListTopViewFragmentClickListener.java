/*
 * Click listener for SysListTopViewFragment buttons that calls the fragment's instance methods by
 * caseId: 0 scans, 1 clears codes, 2 opens the report, and any other id selects all. Each call
 * gets the clicked view.
 */
package com.evtavo.diagnosebase.ui.systopology;

import android.view.View;

public final class SysListTopViewFragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final SysListTopViewFragment fragment;

    public SysListTopViewFragmentClickListener(SysListTopViewFragment sysListTopViewFragment, int i) {
        this.caseId = i;
        this.fragment = sysListTopViewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        SysListTopViewFragment sysListTopViewFragment = this.fragment;
        // These handlers are called on the fragment instance rather than through static helpers.
        // Select all is the fallback for any id other than 0 to 2.
        switch (i) {
            case 0:
                sysListTopViewFragment.onScanClick(view);
                return;
            case 1:
                sysListTopViewFragment.onClearCodesClick(view);
                return;
            case 2:
                sysListTopViewFragment.onReportClick(view);
                return;
            default:
                sysListTopViewFragment.onSelectAllClick(view);
                return;
        }
    }
}
