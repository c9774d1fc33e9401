/*
 * Forwards a dialog's dismissal to a clean-up handler on one of three firmware screens chosen by
 * caseIndex, casting the stored BaseActivity to the screen that branch expects.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import android.content.DialogInterface;

import com.evtavo.baseres.base.mvvm.BaseActivity;

/**
 * 固件升级相关对话框的 OnDismissListener lambda 合并，按 caseIndex 分发。
 * caseIndex=0 FirmwareActivity.onLoadingDialogDismissed；1 FirmwareActivityUsb.clearProgrammeDialog；其余 FirmwareDownloadActivity.clearProgressDialog。
 */
public final class FirmwareDismissListener implements DialogInterface.OnDismissListener {

    public final BaseActivity activity;
    public final int caseIndex;

    public FirmwareDismissListener(BaseActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onDismiss(DialogInterface it) {
        // The dismissed DialogInterface is passed straight through. Any index other than 0 or 1
        // goes to FirmwareDownloadActivity, so an index paired with the wrong activity throws
        // ClassCastException at dismissal.
        switch (caseIndex) {
            case 0:
                FirmwareActivity.onLoadingDialogDismissed((FirmwareActivity) activity, it);
                break;
            case 1:
                FirmwareActivityUsb.clearProgrammeDialog((FirmwareActivityUsb) activity, it);
                break;
            default:
                FirmwareDownloadActivity.clearProgressDialog((FirmwareDownloadActivity) activity, it);
                break;
        }
    }
}
