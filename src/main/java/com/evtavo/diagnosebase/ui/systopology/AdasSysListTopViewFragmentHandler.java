/*
 * Routes five BRV two-argument callbacks for AdasSysListTopViewFragment through one class. Ids 1,
 * 2 and 3 set up the system, topology and status lists from an adapter and a RecyclerView. Id 0
 * and any other id handle item and child clicks with a position.
 */
package com.evtavo.diagnosebase.ui.systopology;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class AdasSysListTopViewFragmentHandler implements Function2 {
    public final int caseId;
    public final AdasSysListTopViewFragment fragment;

    public AdasSysListTopViewFragmentHandler(AdasSysListTopViewFragment adasSysListTopViewFragment, int i) {
        this.caseId = i;
        this.fragment = adasSysListTopViewFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        AdasSysListTopViewFragment adasSysListTopViewFragment = this.fragment;
        // Two argument shapes share this switch. The click cases unbox obj2 as an Integer, so
        // giving a setup id to an item-click callback fails with ClassCastException.
        switch (i) {
            case 0:
                return AdasSysListTopViewFragment.onSystemItemClick(adasSysListTopViewFragment, (BindingAdapter.BindingViewHolder) obj, ((Integer) obj2).intValue());
            case 1:
                return AdasSysListTopViewFragment.setupSystemList(adasSysListTopViewFragment, (BindingAdapter) obj, (RecyclerView) obj2);
            case 2:
                return AdasSysListTopViewFragment.setupTopologyList(adasSysListTopViewFragment, (BindingAdapter) obj, (RecyclerView) obj2);
            case 3:
                return AdasSysListTopViewFragment.setupStatusList(adasSysListTopViewFragment, (BindingAdapter) obj, (RecyclerView) obj2);
            // Any id other than 0 to 3, such as 4 or -1, lands here and is treated as a child
            // click.
            default:
                return AdasSysListTopViewFragment.onSystemChildClick(adasSysListTopViewFragment, (BindingAdapter.BindingViewHolder) obj, ((Integer) obj2).intValue());
        }
    }
}
