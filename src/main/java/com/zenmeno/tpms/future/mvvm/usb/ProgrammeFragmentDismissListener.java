/*
 * Passes a dialog dismiss to one of two ProgrammeFragmentUsb handlers, together with the stored
 * fragment and the DialogInterface.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import android.content.DialogInterface;

public final class ProgrammeFragmentDismissListener implements DialogInterface.OnDismissListener {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ProgrammeFragmentUsb fragment;

    public ProgrammeFragmentDismissListener(ProgrammeFragmentUsb programmeFragmentUsb, int classId) {
        this.classId = classId;
        this.fragment = programmeFragmentUsb;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // classId 0 selects onProgrammeLoading2Dismiss$lambda$44; other values go to
        // onProgrammeLoadingDismiss$lambda$43.
        switch (this.classId) {
            case 0:
                ProgrammeFragmentUsb.onProgrammeLoading2Dismiss$lambda$44(this.fragment, dialogInterface);
                return;
            default:
                ProgrammeFragmentUsb.onProgrammeLoadingDismiss$lambda$43(this.fragment, dialogInterface);
                return;
        }
    }
}
