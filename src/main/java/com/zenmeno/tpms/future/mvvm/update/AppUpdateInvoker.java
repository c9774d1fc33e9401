/*
 * Wraps one of two AppUpdateActivity static helpers as a no-argument Kotlin function bound to a
 * given activity. classId chooses which helper invoke runs, and invoke returns whatever that
 * helper returns.
 */
package com.zenmeno.tpms.future.mvvm.update;

import kotlin.jvm.functions.Function0;

public final class AppUpdateInvoker implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final AppUpdateActivity activity;

    public AppUpdateInvoker(AppUpdateActivity appUpdateActivity, int classId) {
        this.classId = classId;
        this.activity = appUpdateActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects readOldVersion$lambda$25; other values go to
        // fadeInVersionViews$lambda$22.
        switch (this.classId) {
            case 0:
                return AppUpdateActivity.readOldVersion$lambda$25(this.activity);
            default:
                return AppUpdateActivity.fadeInVersionViews$lambda$22(this.activity);
        }
    }
}
