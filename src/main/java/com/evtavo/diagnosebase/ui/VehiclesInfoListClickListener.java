/*
 * Forwards a click on one of the vehicle selection fields to a VehiclesInfoFragment handler,
 * passing the fragment, the list given at construction and the clicked view. The list is held by
 * reference, so handlers see later changes made to it by its owner.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

import java.util.ArrayList;

public final class VehiclesInfoListClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to.
    public final int kind;
    public final VehiclesInfoFragment fragment;
    public final ArrayList list;

    public VehiclesInfoListClickListener(VehiclesInfoFragment vehiclesInfoFragment, ArrayList arrayList, int i) {
        this.kind = i;
        this.fragment = vehiclesInfoFragment;
        this.list = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Kind 0 is brand, 1 model and 2 year; any other value selects region.
        switch (this.kind) {
            case 0:
                VehiclesInfoFragment.onBrandClick(this.fragment, this.list, v);
                return;
            case 1:
                VehiclesInfoFragment.onModelClick(this.fragment, this.list, v);
                return;
            case 2:
                VehiclesInfoFragment.onYearClick(this.fragment, this.list, v);
                return;
            default:
                VehiclesInfoFragment.onRegionClick(this.fragment, this.list, v);
                return;
        }
    }
}
