/*
 * Binds a click on an item view to one of two static handlers of ActivateAndProgrammeAdapterUsb.
 * Each handler receives the adapter, the ActivateResult captured when the listener was built, and
 * the clicked view.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.view.View;

import com.zenmeno.tpms.entity.ActivateResult;

public final class ActivateAndProgrammeAdapterClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ActivateAndProgrammeAdapterUsb adapter;
    /**
     * Fixed at construction, so every click on this listener hands over this same result object.
     */
    public final ActivateResult value;

    public ActivateAndProgrammeAdapterClickListener(ActivateAndProgrammeAdapterUsb activateAndProgrammeAdapterUsb, ActivateResult activateResult, int classId) {
        this.classId = classId;
        this.adapter = activateAndProgrammeAdapterUsb;
        this.value = activateResult;
    }

    @Override
    public final void onClick(View view) {
        // 0 runs bindViewHolder$lambda$0; any other classId runs bindViewHolder$lambda$1.
        switch (this.classId) {
            case 0:
                ActivateAndProgrammeAdapterUsb.bindViewHolder$lambda$0(this.adapter, this.value, view);
                return;
            default:
                ActivateAndProgrammeAdapterUsb.bindViewHolder$lambda$1(this.adapter, this.value, view);
                return;
        }
    }
}
