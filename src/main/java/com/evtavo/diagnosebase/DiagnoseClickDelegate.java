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
        // The delegate must be a DiagEnterClickListener for id 0 and a MessageDialog for any other
        // id. A mismatch throws ClassCastException on click.
        switch (this.classId) {
            case 0:
                DiagEnterLogic.onExitDialogClick((DiagEnterClickListener) this.delegate, view);
                return;
            default:
                DiagnoseCreate.dismissMessageDialog((MessageDialog) this.delegate, view);
                return;
        }
    }
}
