package com.evtavo.diagnosebase.basic;

/** Forwards view clicks to {@link DiagnoseUIDataBusinessCallBack}. */
public final class ViewClickRelay implements android.view.View.OnClickListener {
    /**
     * Every click on the view it is attached to goes to exitDiagnoseOnEpClick.
     */
    @Override
    public final void onClick(android.view.View v) {
        DiagnoseUIDataBusinessCallBack.exitDiagnoseOnEpClick(v);
    }
}
