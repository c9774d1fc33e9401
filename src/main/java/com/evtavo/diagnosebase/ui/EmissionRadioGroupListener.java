/*
 * Routes a radio group selection change to one of two static EmissionCheckResultFragment handlers,
 * passing the fragment, the group and the newly checked button id.
 */
package com.evtavo.diagnosebase.ui;

import android.widget.RadioGroup;

public final class EmissionRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which radio group handler this instance forwards to.
    public final int kind;
    public final EmissionCheckResultFragment fragment;

    public EmissionRadioGroupListener(EmissionCheckResultFragment emissionCheckResultFragment, int i) {
        this.kind = i;
        this.fragment = emissionCheckResultFragment;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Kind 0 goes to the result group handler; every other kind goes to the type group
        // handler.
        switch (this.kind) {
            case 0:
                EmissionCheckResultFragment.onResultGroupChanged(this.fragment, radioGroup, i);
                return;
            default:
                EmissionCheckResultFragment.onTypeGroupChanged(this.fragment, radioGroup, i);
                return;
        }
    }
}
