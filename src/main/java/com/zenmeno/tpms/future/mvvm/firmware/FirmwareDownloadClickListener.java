/*
 * Routes a view click to one of three static handlers, two on FirmwareDownloadActivity and one on
 * FirmwareActivityUsb, passing the stored activity and the clicked view.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import android.view.View;

import com.evtavo.baseres.base.mvvm.BaseActivity;

/**
 * 固件相关点击代理的 lambda 合并。
 * caseIndex=0 FirmwareDownloadActivity.refreshSoftList；1 FirmwareDownloadActivity.startSelectedDownloads；其余 FirmwareActivityUsb.onDownloadClick。
 */
public final class FirmwareDownloadClickListener implements View.OnClickListener {

    public final BaseActivity activity;
    public final int caseIndex;

    public FirmwareDownloadClickListener(BaseActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public void onClick(View view) {
        // The activity is cast only when a click arrives. Index 0 or 1 must therefore be paired
        // with a FirmwareDownloadActivity and any other index with a FirmwareActivityUsb, or the
        // click throws ClassCastException.
        switch (caseIndex) {
            case 0:
                FirmwareDownloadActivity.refreshSoftList((FirmwareDownloadActivity) activity, view);
                break;
            case 1:
                FirmwareDownloadActivity.startSelectedDownloads((FirmwareDownloadActivity) activity, view);
                break;
            default:
                FirmwareActivityUsb.onDownloadClick((FirmwareActivityUsb) activity, view);
                break;
        }
    }
}
