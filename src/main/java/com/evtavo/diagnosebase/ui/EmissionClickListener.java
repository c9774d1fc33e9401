/*
 * Routes a view click to one of two static EmissionCheckResultFragment handlers chosen by the kind
 * given at construction, passing the fragment and the clicked view.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class EmissionClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int kind;
    public final EmissionCheckResultFragment fragment;

    public EmissionClickListener(EmissionCheckResultFragment emissionCheckResultFragment, int i) {
        this.kind = i;
        this.fragment = emissionCheckResultFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 submits; every other value, not just 1, goes to the plate handler.
        switch (this.kind) {
            case 0:
                EmissionCheckResultFragment.onSubmitClick(this.fragment, v);
                return;
            default:
                EmissionCheckResultFragment.onPlateClick(this.fragment, v);
                return;
        }
    }
}
