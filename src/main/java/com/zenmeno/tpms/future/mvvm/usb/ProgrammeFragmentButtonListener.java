/*
 * Dispatches clicks to one of three static handlers on ProgrammeFragmentUsb, each given the stored
 * fragment and the clicked view, with classId picking the handler.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.view.View;

public final class ProgrammeFragmentButtonListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ProgrammeFragmentUsb fragment;

    public ProgrammeFragmentButtonListener(ProgrammeFragmentUsb programmeFragmentUsb, int classId) {
        this.classId = classId;
        this.fragment = programmeFragmentUsb;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the quick-activate handler and 1 is initView$lambda$22. Any other value, including
        // negatives, falls to initView$lambda$23.
        switch (this.classId) {
            case 0:
                ProgrammeFragmentUsb.onQuickActivateClick$lambda$13(this.fragment, view);
                return;
            case 1:
                ProgrammeFragmentUsb.initView$lambda$22(this.fragment, view);
                return;
            default:
                ProgrammeFragmentUsb.initView$lambda$23(this.fragment, view);
                return;
        }
    }
}
