/*
 * Forwards a view click, with the position captured at construction, to one of two
 * ActivateFragment static handlers chosen by type.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import android.view.View;

public final class ActivateFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final ActivateFragment fragment;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 goes to onTireImageClicked; any other value, 1 included, goes to
        // onTableItemClicked, each given the stored position and the clicked view.
        switch (this.type) {
            case 0:
                ActivateFragment.onTireImageClicked(this.fragment, this.position, view);
                return;
            default:
                ActivateFragment.onTableItemClicked(this.fragment, this.position, view);
                return;
        }
    }

    public ActivateFragmentClickListener(ActivateFragment activateFragment, int position, int type) {
        this.type = type;
        this.fragment = activateFragment;
        this.position = position;
    }
}
