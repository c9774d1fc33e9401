/*
 * Kotlin two-argument function object for TpmsFunctionFragment: selector 0 forwards a view holder
 * and an int to setupTiresAdapterLambda, and any other value forwards an adapter and a
 * RecyclerView to initDataLambda, each with the stored fragment.
 */
package com.evtavo.diagnosebase.ui.tpms;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class TpmsFragmentFunction2 implements Function2 {
    public final int selector;
    public final TpmsFunctionFragment fragment;

    public TpmsFragmentFunction2(TpmsFunctionFragment tpmsFunctionFragment, int i) {
        this.selector = i;
        this.fragment = tpmsFunctionFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                {
                    BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder) p0;
                    // Unboxing, so a null second argument throws NullPointerException; arguments
                    // of the wrong type for the chosen selector throw ClassCastException.
                    int intValue = (Integer) p1;
                    return TpmsFunctionFragment.setupTiresAdapterLambda(this.fragment, holder, intValue);
                }
            default:
                {
                    BindingAdapter adapter = (BindingAdapter) p0;
                    RecyclerView view = (RecyclerView) p1;
                    return TpmsFunctionFragment.initDataLambda(this.fragment, adapter, view);
                }
        }
    }
}
