/*
 * Routes a view click to one of two static handlers, each given the stored SettingActivity and the
 * clicked view, with the handler picked by classId.
 */
package com.zenmeno.tpms.future.mvvm.setting;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity settingActivity, int classId) {
        this.classId = classId;
        this.activity = settingActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches initInOnCreate$lambda$2; any other classId runs the handler on
        // SettingActivity$initInOnCreate$3$1.
        switch (this.classId) {
            case 0:
                SettingActivity.initInOnCreate$lambda$2(this.activity, view);
                return;
            default:
                SettingActivity$initInOnCreate$3$1.onItemClick$lambda$4$lambda$3(this.activity, view);
                return;
        }
    }
}
