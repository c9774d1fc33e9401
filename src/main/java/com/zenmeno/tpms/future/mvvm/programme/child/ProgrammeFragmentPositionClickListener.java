/*
 * Binds a fixed position to a click listener and forwards each click, with that position and the
 * view, to one of two ProgrammeFragment static handlers chosen by type.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import android.view.View;

public final class ProgrammeFragmentPositionClickListener implements View.OnClickListener {
    public final int type;
    public final ProgrammeFragment fragment;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 goes to onTireClicked; any other value goes to onTireImageClicked.
        switch (this.type) {
            case 0:
                ProgrammeFragment.onTireClicked(this.fragment, this.position, view);
                return;
            default:
                ProgrammeFragment.onTireImageClicked(this.fragment, this.position, view);
                return;
        }
    }

    public ProgrammeFragmentPositionClickListener(ProgrammeFragment programmeFragment, int position, int type) {
        this.type = type;
        this.fragment = programmeFragment;
        this.position = position;
    }
}
