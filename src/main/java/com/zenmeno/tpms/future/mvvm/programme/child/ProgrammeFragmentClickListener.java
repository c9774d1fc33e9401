/*
 * Sends a view click to one of three ProgrammeFragment static handlers, chosen by the type code
 * stored at construction, passing the fragment and the clicked view.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import android.view.View;

public final class ProgrammeFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final ProgrammeFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is the input ID handler, 1 auto create, and 2 or any other value the copy handler.
        switch (this.type) {
            case 0:
                ProgrammeFragment.onInputIdClicked(this.fragment, view);
                return;
            case 1:
                ProgrammeFragment.onAutoCreateClicked(this.fragment, view);
                return;
            default:
                ProgrammeFragment.onCopyClicked(this.fragment, view);
                return;
        }
    }

    public ProgrammeFragmentClickListener(ProgrammeFragment programmeFragment, int type) {
        this.type = type;
        this.fragment = programmeFragment;
    }
}
