/*
 * Forwards a click to one of two AutoDiagnoseScene instance handlers, selected by the index
 * supplied at construction.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final class AutoDiagnoseClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    public final AutoDiagnoseScene scene;

    public AutoDiagnoseClickListener(AutoDiagnoseScene autoDiagnoseScene, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scene = autoDiagnoseScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        AutoDiagnoseScene autoDiagnoseScene = this.scene;
        // Index 0 opens the day selection through onSelectDaysClick; every other value calls
        // onRecordClick.
        switch (caseIndex) {
            case 0:
                autoDiagnoseScene.onSelectDaysClick(view);
                return;
            default:
                autoDiagnoseScene.onRecordClick(view);
                return;
        }
    }
}
