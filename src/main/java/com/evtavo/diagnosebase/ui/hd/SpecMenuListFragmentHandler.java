/*
 * Routes BRV one-argument bind callbacks for SpecMenuListFragment to static binders. caseId 0
 * binds a menu item row and any other id binds a spec item row; both receive the view holder.
 */
package com.evtavo.diagnosebase.ui.hd;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class SpecMenuListFragmentHandler implements Function1 {
    public final int caseId;
    public final SpecMenuListFragment fragment;

    public SpecMenuListFragmentHandler(SpecMenuListFragment specMenuListFragment, int i) {
        this.caseId = i;
        this.fragment = specMenuListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.caseId;
        SpecMenuListFragment specMenuListFragment = this.fragment;
        // The holder cast sits inside each branch, so a non-holder argument fails with
        // ClassCastException whichever id is set.
        switch (i) {
            case 0:
                return SpecMenuListFragment.onBindMenuItem(specMenuListFragment, (BindingAdapter.BindingViewHolder) obj);
            default:
                return SpecMenuListFragment.onBindSpecItem(specMenuListFragment, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
