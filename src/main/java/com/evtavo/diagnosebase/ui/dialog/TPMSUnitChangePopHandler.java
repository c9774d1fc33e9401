/*
 * Adapts two-argument callbacks from the BRV list library to static methods of TPMSUnitChangePop.
 * caseId 0 sets up the unit list from an adapter and a RecyclerView, and any other id handles a
 * unit item click with its position.
 */
package com.evtavo.diagnosebase.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class TPMSUnitChangePopHandler implements Function2 {
    public final int caseId;
    public final TPMSUnitChangePop pop;

    public TPMSUnitChangePopHandler(TPMSUnitChangePop tpmsUnitChangePop, int i) {
        this.caseId = i;
        this.pop = tpmsUnitChangePop;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseId;
        TPMSUnitChangePop tpmsUnitChangePop = this.pop;
        // Casts happen inside each branch, so passing the arguments meant for the other case
        // throws ClassCastException. A null position throws NullPointerException on unboxing.
        switch (i) {
            case 0:
                return TPMSUnitChangePop.setupUnitList(tpmsUnitChangePop, (BindingAdapter) obj, (RecyclerView) obj2);
            default:
                return TPMSUnitChangePop.onUnitItemClick(tpmsUnitChangePop, (BindingAdapter.BindingViewHolder) obj, ((Integer) obj2).intValue());
        }
    }
}
