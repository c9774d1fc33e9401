/*
 * Passes the dialog and the clicked button's index unchanged to sendDefaultInputReply15, without
 * checking which button was pressed.
 */
package com.evtavo.diagnosebase.basic;

import android.content.DialogInterface;

/** Forwards dialog button clicks to {@link DiagnoseUIDataBusinessCallBack}. */
public final class DialogClickRelay implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface d, int w) {
        DiagnoseUIDataBusinessCallBack.sendDefaultInputReply15(d, w);
    }
}
