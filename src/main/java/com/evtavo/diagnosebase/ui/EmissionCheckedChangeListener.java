/*
 * Routes a switch's checked-change event to one of two static EmissionCheckResultFragment
 * handlers, passing the fragment, the button and its new checked state.
 */
package com.evtavo.diagnosebase.ui;

import android.widget.CompoundButton;

public final class EmissionCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which checked-change handler this instance forwards to.
    public final int kind;
    public final EmissionCheckResultFragment fragment;

    public EmissionCheckedChangeListener(EmissionCheckResultFragment emissionCheckResultFragment, int i) {
        this.kind = i;
        this.fragment = emissionCheckResultFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Kind 0 goes to the print switch handler; 1 or any other value goes to the upload switch
        // handler, so an unexpected kind silently acts as upload.
        switch (this.kind) {
            case 0:
                EmissionCheckResultFragment.onPrintSwitchChanged(this.fragment, compoundButton, z);
                return;
            default:
                EmissionCheckResultFragment.onUploadSwitchChanged(this.fragment, compoundButton, z);
                return;
        }
    }
}
