/*
 * Builds click listeners for one child entry of a DataStreamSelectWithChildFragment list,
 * capturing both the fragment and that child.
 */
package com.evtavo.diagnosebase.ui.datastream;

import android.view.View;

public final class DataStreamSelectChildClickListener implements View.OnClickListener {
    public final int classId;
    public final DataStreamSelectWithChildFragment fragment;
    /**
     * Final and set at construction, so a listener made for one child keeps that child for its
     * whole life.
     */
    public final DataStreamSelectWithChildFragment.DataChild child;

    public DataStreamSelectChildClickListener(DataStreamSelectWithChildFragment dataStreamSelectWithChildFragment, DataStreamSelectWithChildFragment.DataChild dataChild, int i) {
        this.classId = i;
        this.fragment = dataStreamSelectWithChildFragment;
        this.child = dataChild;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 calls onChildClick and every other id calls onChildSecondaryClick. Both receive the
        // fragment, the captured child and the clicked view.
        switch (this.classId) {
            case 0:
                DataStreamSelectWithChildFragment.onChildClick(this.fragment, this.child, view);
                return;
            default:
                DataStreamSelectWithChildFragment.onChildSecondaryClick(this.fragment, this.child, view);
                return;
        }
    }
}
