/*
 * Dispatches observed values for the firmware download screen to static handlers on
 * FirmwareDownloadActivity, with the caseIndex set once at construction choosing the handler.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * FirmwareDownloadActivity 观察者回调的 lambda 合并。
 * caseIndex=0 onDownloadListLoaded；1 notifyAdapterItemChanged；2 onPermissionChecked；其余 markItemDownloaded。
 */
public final class FirmwareDownloadCallback implements Function1 {

    public final FirmwareDownloadActivity activity;
    public final int caseIndex;

    public FirmwareDownloadCallback(FirmwareDownloadActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object p1) {
        // Case 0 expects a List and case 2 a Boolean, while case 1 and the default expect an
        // Integer. A mismatched value throws ClassCastException, and any index outside 0 to 2
        // reaches markItemDownloaded.
        switch (caseIndex) {
            case 0:
                return FirmwareDownloadActivity.onDownloadListLoaded(activity, (List) p1);
            case 1:
                return FirmwareDownloadActivity.notifyAdapterItemChanged(activity, (Integer) p1);
            case 2:
                return FirmwareDownloadActivity.onPermissionChecked(activity, (Boolean) p1);
            default:
                return FirmwareDownloadActivity.markItemDownloaded(activity, (Integer) p1);
        }
    }
}
