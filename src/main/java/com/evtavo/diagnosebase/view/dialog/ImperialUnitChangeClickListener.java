/*
 * Forwards a click to ImperialUnitChangeForDiagDialog's close or confirm handler, chosen by the
 * action code stored at construction, so one listener type serves both buttons.
 */
package com.evtavo.diagnosebase.view.dialog;

import android.view.View;

public final class ImperialUnitChangeClickListener implements View.OnClickListener {
    public final int action;
    public final ImperialUnitChangeForDiagDialog dialog;

    public ImperialUnitChangeClickListener(ImperialUnitChangeForDiagDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 closes the dialog. Any other value, for example 1, confirms.
        switch (this.action) {
            case 0:
                ImperialUnitChangeForDiagDialog.onCloseClick(this.dialog, view);
                return;
            default:
                ImperialUnitChangeForDiagDialog.onConfirmClick(this.dialog, view);
                return;
        }
    }
}
