/*
 * Dispatches one click to a DiagEnterLogic action chosen by the classId fixed at construction. Ids
 * 0 to 9 each have a case; some call instance methods on logic directly, others pass logic and the
 * clicked view to static helpers, and every other id falls through to the reconnect-exit handler.
 */
package com.evtavo.diagnosebase;

import android.view.View;

// Shared click listener; classId selects which DiagEnterLogic handler runs.
public final class DiagEnterClickListener implements View.OnClickListener {
    /**
     * The id is final, so one listener instance always runs the same action for every click.
     */
    public final int classId;
    public final DiagEnterLogic logic;

    public DiagEnterClickListener(DiagEnterLogic diagEnterLogic, int i) {
        this.classId = i;
        this.logic = diagEnterLogic;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so only one action runs per click.
        switch (this.classId) {
            case 0:
                // Only this case calls into the dealWithVinDiagnose file (DealWithVinDiagnose.kt) rather than
                // DiagEnterLogic.
                DealWithVinDiagnoseKt.exitDiagnose(this.logic, view);
                return;
            case 1:
                this.logic.onLaunchDiagnoseDialogCancel(view);
                return;
            case 2:
                // dealWithVinDiagnose's loading dialog cancel ({ finish() })
                this.logic.finish();
                return;
            case 3:
                DiagEnterLogic.Companion.onConnectDriveClick(this.logic, view);
                return;
            case 4:
                // deviceConnectedFailTipsAction's serial-port dialog ({ destory() })
                this.logic.destory();
                return;
            case 5:
                this.logic.onLaunchDiagnoseDialogConfirm(view);
                return;
            case 6:
                DiagEnterLogic.Companion.exitDiagnoseRunningConfirm(this.logic, view);
                return;
            case 7:
                DiagEnterLogic.Companion.dismissExitMessageDialog(this.logic, view);
                return;
            case 8:
                DiagEnterLogic.Companion.exitDiagDialogExit(this.logic, view);
                return;
            case 9:
                DiagEnterLogic.Companion.exitDiagDialogConfirm(this.logic, view);
                return;
            // Any id outside 0 to 9, including a negative one, ends here, so a mistyped id
            // silently becomes a reconnect-exit click instead of failing.
            default:
                DiagEnterLogic.Companion.onReConnectExitClick(this.logic, view);
                return;
        }
    }
}
