/*
 * Click listener built per system status row. It captures the row's SystemStatusData, its view
 * holder and the fragment at construction. On click it passes all three plus the view to the
 * fragment: caseId 0 goes to the status handler and any other id to the detail handler.
 */
package com.evtavo.diagnosebase.ui.systopology;

import android.view.View;

import com.drake.brv.BindingAdapter;
import com.evtavo.diagnosebase.ui.systopology.adapter.SystemStatusData;

public final class SystemStatusClickListener implements View.OnClickListener {
    public final int caseId;
    public final SysListTopViewFragment fragment;
    /**
     * The holder and data are fixed when the listener is made, so a row bound to new data needs a
     * new listener to report that data.
     */
    public final BindingAdapter.BindingViewHolder holder;
    public final SystemStatusData data;

    public SystemStatusClickListener(SystemStatusData systemStatusData, SysListTopViewFragment sysListTopViewFragment, BindingAdapter.BindingViewHolder bindingViewHolder, int i) {
        this.caseId = i;
        this.data = systemStatusData;
        this.fragment = sysListTopViewFragment;
        this.holder = bindingViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        BindingAdapter.BindingViewHolder bindingViewHolder = this.holder;
        SysListTopViewFragment sysListTopViewFragment = this.fragment;
        SystemStatusData systemStatusData = this.data;
        // Both handlers get the same three captured values; only the called method differs.
        switch (i) {
            case 0:
                sysListTopViewFragment.onSystemStatusClick(systemStatusData, bindingViewHolder, view);
                return;
            default:
                sysListTopViewFragment.onSystemDetailClick(systemStatusData, bindingViewHolder, view);
                return;
        }
    }
}
