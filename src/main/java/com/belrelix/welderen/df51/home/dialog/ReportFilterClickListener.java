/*
 * Routes clicks from the report filter dialog to one of thirteen static ReportFilterDialog
 * handlers, each given the dialog instance and the clicked view. The constructor's index selects
 * the handler once, and each button gets its own listener instance. Indices 0 to 11 are matched
 * explicitly, and anything else is treated as the onboard monitor choice.
 */
package com.belrelix.welderen.df51.home.dialog;

import android.view.View;

public final class ReportFilterClickListener implements View.OnClickListener {
    // Selects which of the dialog's handlers this listener forwards to.
    public final int caseIndex;
    public final ReportFilterDialog dialog;

    /**
     * The index is stored without validation, so a mistyped number silently lands on the default
     * handler.
     */
    public ReportFilterClickListener(ReportFilterDialog reportFilterDialog, int i) {
        this.caseIndex = i;
        this.dialog = reportFilterDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        ReportFilterDialog reportFilterDialog = this.dialog;
        // Cases 1 to 5 and 11 reach the per-category handlers, while 0, 6 to 10 and the default
        // cover closing, toggling, the date pickers, clearing, confirming and the onboard monitor
        // category.
        switch (caseIndex) {
            case 0:
                ReportFilterDialog.onCloseClick(reportFilterDialog, view);
                return;
            case 1:
                ReportFilterDialog.onDataStreamClick(reportFilterDialog, view);
                return;
            case 2:
                ReportFilterDialog.onFreezeFrameClick(reportFilterDialog, view);
                return;
            case 3:
                ReportFilterDialog.onSmogTestClick(reportFilterDialog, view);
                return;
            case 4:
                ReportFilterDialog.onObdScanClick(reportFilterDialog, view);
                return;
            case 5:
                ReportFilterDialog.onVehicleInformationClick(reportFilterDialog, view);
                return;
            case 6:
                ReportFilterDialog.onToggleClick(reportFilterDialog, view);
                return;
            case 7:
                // The start and end date buttons use separate indices, 7 and 8, so swapping them
                // swaps which date each button edits.
                ReportFilterDialog.onStartDateClick(reportFilterDialog, view);
                return;
            case 8:
                ReportFilterDialog.onEndDateClick(reportFilterDialog, view);
                return;
            case 9:
                ReportFilterDialog.onClearClick(reportFilterDialog, view);
                return;
            case 10:
                ReportFilterDialog.onConfirmClick(reportFilterDialog, view);
                return;
            case 11:
                ReportFilterDialog.onO2Click(reportFilterDialog, view);
                return;
            // Reached by 12 and by every value not listed, including negatives.
            default:
                ReportFilterDialog.onOnboardMonitorClick(reportFilterDialog, view);
                return;
        }
    }
}
