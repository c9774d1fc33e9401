package com.evtavo.diagnosebase.view;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.evtavo.connect.physics.DPUDownloadbinVersionManager;
import com.evtavo.diagnosebase.listenter.DiagnoseCallback;
import com.evtavo.diagnosebase.utils.CommonUtils;
import com.evtavo.diagnosebase.utils.DiagPathKt;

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

    /** The download firmware version the VCI with serial number sn reported at its last link ("" none yet). */
    public String getDownloadBinVersion(String sn) {
        return DPUDownloadbinVersionManager.getInstance(DiagPathKt.getProjectPath(0)).getDownloadbinVersion(sn);
    }

    /** The firmware version of the VCI with serial number sn, from its DOWNLOAD.ini ("V1.02"), or null. */
    public static String getFirmwareVersion(String sn) {
        return CommonUtils.getFirmwareVersion(Utils.getApp(), sn);
    }
}
