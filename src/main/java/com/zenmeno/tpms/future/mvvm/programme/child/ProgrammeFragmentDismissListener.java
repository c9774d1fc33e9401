/*
 * Forwards a dialog's dismissal, with the dismissed DialogInterface, to one of two
 * ProgrammeFragment static handlers picked by the type given at construction.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import android.content.DialogInterface;

public final class ProgrammeFragmentDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final ProgrammeFragment fragment;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // 0 reaches onLoadingDismissed; any other value reaches onLoading2Dismissed.
        switch (this.type) {
            case 0:
                ProgrammeFragment.onLoadingDismissed(this.fragment, dialog);
                return;
            default:
                ProgrammeFragment.onLoading2Dismissed(this.fragment, dialog);
                return;
        }
    }

    public ProgrammeFragmentDismissListener(ProgrammeFragment programmeFragment, int type) {
        this.type = type;
        this.fragment = programmeFragment;
    }
}
