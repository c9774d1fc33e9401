/*
 * Forwards a click on a history entry to one of two static DiagnoseHistoryFragment handlers,
 * passing the stored vehicle record, the fragment and the clicked view. Which handler runs is
 * fixed by the constructor used, since kind is never set any other way.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

import com.evtavo.diagnosebase.database.VehicleInfo;

public final class DiagnoseHistoryClickListener implements View.OnClickListener {
    // Selects which click handler this instance forwards to; set by the constructor used.
    public final int kind;
    public final DiagnoseHistoryFragment fragment;
    public final VehicleInfo vehicleInfo;

    /**
     * Vehicle-first argument order gives kind 0, the item click handler.
     */
    public DiagnoseHistoryClickListener(VehicleInfo vehicleInfo, DiagnoseHistoryFragment diagnoseHistoryFragment) {
        this.kind = 0;
        this.vehicleInfo = vehicleInfo;
        this.fragment = diagnoseHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DiagnoseHistoryFragment.onHistoryItemClick(this.vehicleInfo, this.fragment, v);
                return;
            default:
                DiagnoseHistoryFragment.onHistoryDeleteClick(this.vehicleInfo, this.fragment, v);
                return;
        }
    }

    /**
     * Fragment-first argument order gives kind 1, the delete handler.
     */
    public DiagnoseHistoryClickListener(DiagnoseHistoryFragment diagnoseHistoryFragment, VehicleInfo vehicleInfo) {
        this.kind = 1;
        this.fragment = diagnoseHistoryFragment;
        this.vehicleInfo = vehicleInfo;
    }
}
