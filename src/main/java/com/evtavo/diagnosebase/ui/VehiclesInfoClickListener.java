/*
 * Forwards clicks on the vehicle info screen to one of three static VehiclesInfoFragment handlers,
 * passing the fragment and the clicked view.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class VehiclesInfoClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int kind;
    public final VehiclesInfoFragment fragment;

    public VehiclesInfoClickListener(VehiclesInfoFragment vehiclesInfoFragment, int i) {
        this.kind = i;
        this.fragment = vehiclesInfoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 goes to the scan handler and 1 to confirm; 2 and any other value cancel, so an
        // unknown kind acts as a cancel button.
        switch (this.kind) {
            case 0:
                VehiclesInfoFragment.onScanClick(this.fragment, v);
                return;
            case 1:
                VehiclesInfoFragment.onConfirmClick(this.fragment, v);
                return;
            default:
                VehiclesInfoFragment.onCancelClick(this.fragment, v);
                return;
        }
    }
}
