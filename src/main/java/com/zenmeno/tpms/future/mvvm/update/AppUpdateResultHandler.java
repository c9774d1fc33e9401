/*
 * Serves as a one-argument Kotlin callback for AppUpdateActivity, forwarding the incoming value
 * and the stored activity to one of three static handlers picked by classId.
 */
package com.zenmeno.tpms.future.mvvm.update;

import com.zenmeno.tpms.entity.AppUpdateBeanItem;

import kotlin.jvm.functions.Function1;

public final class AppUpdateResultHandler implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final AppUpdateActivity activity;

    public AppUpdateResultHandler(AppUpdateActivity appUpdateActivity, int classId) {
        this.classId = classId;
        this.activity = appUpdateActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return AppUpdateActivity.onAppVersionChanged$lambda$11(this.activity, (AppUpdateBeanItem) obj);
            case 1:
                return AppUpdateActivity.onResultChanged$lambda$6(this.activity, (Boolean) obj);
            default:
                return AppUpdateActivity.onDownloadProgressChanged$lambda$13(this.activity, (Integer) obj);
        }
    }
}
