/*
 * Forwards clicks to one of two ProgrammeFragmentUsb handlers, passing the fragment, an int id
 * fixed at construction and the clicked view.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.view.View;

public final class ProgrammeFragmentClickListener implements View.OnClickListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ProgrammeFragmentUsb fragment;
    public final int id;

    public ProgrammeFragmentClickListener(ProgrammeFragmentUsb programmeFragmentUsb, int id, int classId) {
        this.classId = classId;
        this.fragment = programmeFragmentUsb;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        // 0 runs initActivateLl$lambda$12 and other values run initItemView$lambda$2. Both receive
        // the same id, so callers choose the handler and the id separately.
        switch (this.classId) {
            case 0:
                ProgrammeFragmentUsb.initActivateLl$lambda$12(this.fragment, this.id, view);
                return;
            default:
                ProgrammeFragmentUsb.initItemView$lambda$2(this.fragment, this.id, view);
                return;
        }
    }
}
