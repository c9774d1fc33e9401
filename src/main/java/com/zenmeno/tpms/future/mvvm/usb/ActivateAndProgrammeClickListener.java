/*
 * Sends clicks to one of two static handlers on ActivateAndProgrammeActivity, each given the
 * stored activity and the clicked view, with classId choosing between them.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.view.View;

public final class ActivateAndProgrammeClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ActivateAndProgrammeActivity activity;

    public ActivateAndProgrammeClickListener(ActivateAndProgrammeActivity activateAndProgrammeActivity, int classId) {
        this.classId = classId;
        this.activity = activateAndProgrammeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Value 0 selects initInOnDataBound$lambda$0; every other value selects
        // initInOnDataBound$lambda$1.
        switch (this.classId) {
            case 0:
                ActivateAndProgrammeActivity.initInOnDataBound$lambda$0(this.activity, view);
                return;
            default:
                ActivateAndProgrammeActivity.initInOnDataBound$lambda$1(this.activity, view);
                return;
        }
    }
}
