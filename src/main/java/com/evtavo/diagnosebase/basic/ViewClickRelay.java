package com.evtavo.diagnosebase.basic;

/** The confirm click of DiagnoseUIDataBusinessCallBack.onEPError's dialog. */
public final class ViewClickRelay implements android.view.View.OnClickListener {
    /**
     * Every click on the view it is attached to exits the diagnosis.
     */
    @Override
    public final void onClick(android.view.View v) {
        com.evtavo.diagnosebase.DiagnoseCreate.INSTANCE.exitDiagnose(0);
    }
}
