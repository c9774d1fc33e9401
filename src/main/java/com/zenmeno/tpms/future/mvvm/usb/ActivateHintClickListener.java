/*
 * Handles clicks tied to a DialogActivateHintBinding by calling a static handler on one of two
 * different fragment classes, ActivateFragmentUsb or ProgrammeFragmentUsb, chosen by classId.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.view.View;

import com.zenmeno.tpms.databinding.DialogActivateHintBinding;

public final class ActivateHintClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final DialogActivateHintBinding binding;

    public ActivateHintClickListener(DialogActivateHintBinding dialogActivateHintBinding, int classId) {
        this.classId = classId;
        this.binding = dialogActivateHintBinding;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 goes to ActivateFragmentUsb.onSelect$lambda$1; other values go to
        // ProgrammeFragmentUsb.addHint$lambda$7. Both handlers receive the same binding and the
        // clicked view.
        switch (this.classId) {
            case 0:
                ActivateFragmentUsb.onSelect$lambda$1(this.binding, view);
                return;
            default:
                ProgrammeFragmentUsb.addHint$lambda$7(this.binding, view);
                return;
        }
    }
}
