package com.evtavo.diagnosebase;

import android.view.View;

// Shared click listener; classId selects which DiagEnterLogic handler runs.
public final class DiagEnterClickListener implements View.OnClickListener {
    public final int classId;
    public final DiagEnterLogic logic;

    /**
     * Argument order is logic then id, the reverse of DiagnoseClickDelegate.
     */
    public DiagEnterClickListener(DiagEnterLogic diagEnterLogic, int i) {
        this.classId = i;
        this.logic = diagEnterLogic;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 9 each pick a fixed handler, and any other value runs the reconnect handler.
        // Renumbering a case redirects every listener built with that id.
        switch (this.classId) {
            case 0:
                // Only this case calls into DiagEnterLogic$dealWithVinDiagnose$1 rather than
                // DiagEnterLogic.
                DiagEnterLogic$dealWithVinDiagnose$1.exitDiagnose(this.logic, view);
                return;
            case 1:
                DiagEnterLogic.onLaunchDiagnoseClick2(this.logic, view);
                return;
            case 2:
                DiagEnterLogic.onDealWithVinDiagnoseClick(this.logic, view);
                return;
            case 3:
                DiagEnterLogic.onConnectDriveClick(this.logic, view);
                return;
            case 4:
                DiagEnterLogic.onConnectFailTipsAction(this.logic, view);
                return;
            case 5:
                DiagEnterLogic.onLaunchDiagnoseClick(this.logic, view);
                return;
            case 6:
                DiagEnterLogic.onExitDiagnoseClick(this.logic, view);
                return;
            case 7:
                DiagEnterLogic.onExitDiagnoseRunningClick(this.logic, view);
                return;
            case 8:
                DiagEnterLogic.onExitDiagDialogClick(this.logic, view);
                return;
            case 9:
                DiagEnterLogic.onExitDiagDialogConfirm(this.logic, view);
                return;
            default:
                DiagEnterLogic.onReConnectDiagClick(this.logic, view);
                return;
        }
    }
}
