/*
 * Sends a click to TPMSReconnectPop's cancel or reconnect handler, depending on the action code
 * fixed at construction.
 */
package com.evtavo.diagnosebase.view;

import android.view.View;

public final class TpmsReconnectPopClickListener implements View.OnClickListener {
    public final int action;
    public final TPMSReconnectPop pop;

    public TpmsReconnectPopClickListener(TPMSReconnectPop pop, int action) {
        this.action = action;
        this.pop = pop;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 cancels. Any other code, such as 1, reaches the default branch and triggers a
        // reconnect.
        switch (this.action) {
            case 0:
                TPMSReconnectPop.onCancelClick(this.pop, view);
                return;
            default:
                TPMSReconnectPop.onReconnectClick(this.pop, view);
                return;
        }
    }
}
