package com.evtavo.diagnosebase.view;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.evtavo.diagnosebase.listenter.DiagnoseCallback;
import com.evtavo.diagnosebase.utils.CommonUtils;

/**
 * The session's wait dialog (VCI connect, online queries): a WaitDialog whose message the session updates while it
 * waits. Every caller passes true as the flag and then makes the dialog not cancelable, so the flag is not passed to
 * setCancelable here (WaitDialog.onCreate would undo their setCancelable(false)).
 */
public class DiagnoseWaitDialog extends WaitDialog {

    public DiagnoseWaitDialog(Context context, boolean flag, String title, String tipMsg, DiagnoseCallback callback) {
        super(context, title, tipMsg);
    }

    /** Before the first show the text is kept for onCreate; after it, the shown message changes. */
    public void updateMessage(String msg) {
        tipMsg = msg;
        setTvMessage(msg);
    }

    /** The firmware version of the VCI with serial number sn, from its DOWNLOAD.ini ("V1.02"), or null. */
    public static String getFirmwareVersion(String sn) {
        return CommonUtils.getFirmwareVersion(Utils.getApp(), sn);
    }
}
