/*
 * Forwards BRV two-argument callbacks for FaultCodeFragment and carries a shared list alongside
 * the fragment. Which callback runs depends only on which constructor built the instance, not on
 * an id passed in.
 */
package com.evtavo.diagnosebase.ui.faultcode;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class FaultCodeFragmentHandler implements Function2 {
    public final int caseId;
    public final ArrayList list;
    public final FaultCodeFragment fragment;

    /**
     * Taking the fragment first selects caseId 1, so invoke sets up the fault code list with the
     * adapter and the RecyclerView.
     */
    public FaultCodeFragmentHandler(FaultCodeFragment faultCodeFragment, ArrayList arrayList) {
        this.caseId = 1;
        this.list = arrayList;
        this.fragment = faultCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        FaultCodeFragment faultCodeFragment = this.fragment;
        ArrayList arrayList = this.list;
        switch (i) {
            case 0:
                // The list is passed first here but second in the setup call, matching each static
                // method's own parameter order.
                return FaultCodeFragment.onFaultCodeItemClick(arrayList, faultCodeFragment, (BindingAdapter.BindingViewHolder) obj, ((Integer) obj2).intValue());
            default:
                return FaultCodeFragment.setupFaultCodeList(faultCodeFragment, arrayList, (BindingAdapter) obj, (RecyclerView) obj2);
        }
    }

    /**
     * Taking the list first selects caseId 0, the item-click path. Swapping the constructor
     * arguments therefore changes behavior: new FaultCodeFragmentHandler(list, fragment) handles
     * clicks.
     */
    public FaultCodeFragmentHandler(ArrayList arrayList, FaultCodeFragment faultCodeFragment) {
        this.caseId = 0;
        this.list = arrayList;
        this.fragment = faultCodeFragment;
    }
}
