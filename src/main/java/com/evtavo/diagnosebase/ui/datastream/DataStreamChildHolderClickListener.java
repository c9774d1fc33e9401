/*
 * Turns a list row's view holder into a click listener. Clicks go to one of three static handlers,
 * chosen by classId: DataStreamSelectWithChildFragment, DataStreamWithChildAdapter or
 * AdasSysListTopViewFragment.
 */
package com.evtavo.diagnosebase.ui.datastream;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.evtavo.diagnosebase.ui.datastream.adapter.DataStreamWithChildAdapter;
import com.evtavo.diagnosebase.ui.systopology.AdasSysListTopViewFragment;

public final class DataStreamChildHolderClickListener implements View.OnClickListener {
    public final int classId;
    public final BindingAdapter.BindingViewHolder holder;

    public DataStreamChildHolderClickListener(BindingAdapter.BindingViewHolder bindingViewHolder, int i) {
        this.classId = i;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each handler receives only the captured holder and the clicked view. Any id other than 0
        // or 1, negative ones included, reaches AdasSysListTopViewFragment.onHolderClick.
        switch (this.classId) {
            case 0:
                DataStreamSelectWithChildFragment.onHolderClick(this.holder, view);
                return;
            case 1:
                DataStreamWithChildAdapter.onHolderClick(this.holder, view);
                return;
            default:
                AdasSysListTopViewFragment.onHolderClick(this.holder, view);
                return;
        }
    }
}
