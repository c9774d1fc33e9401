package com.evtavo.diagnosebase;

import android.view.View;

import com.evtavo.diagnosebase.view.MessageDialog;

public final class DiagnoseClickDelegate implements View.OnClickListener {
    public final int classId;
    public final View.OnClickListener delegate;

    public DiagnoseClickDelegate(int i, View.OnClickListener onClickListener) {
        this.classId = i;
        this.delegate = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 runs the delegate (the reconnect dialog's exit click) and opens feedback; any other id
        // dismisses the delegate, which must be a MessageDialog, or the cast throws on click.
        switch (this.classId) {
            case 0:
                DiagEnterLogic.Companion.onReConnectFeedbackClick(this.delegate, view);
                return;
            default:
                ((MessageDialog) this.delegate).dismiss();
                return;
        }
    }
}
