/*
 * Wraps four EnvironmentalProtectionDataFragment callbacks in one Kotlin two-argument function,
 * chosen by kind: three set up a list from a BindingAdapter and RecyclerView, and one handles a
 * list item click.
 */
package com.evtavo.diagnosebase.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class EnvironmentalDataAdapterCallback implements Function2 {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final EnvironmentalProtectionDataFragment fragment;

    public EnvironmentalDataAdapterCallback(EnvironmentalProtectionDataFragment environmentalProtectionDataFragment, int i) {
        this.kind = i;
        this.fragment = environmentalProtectionDataFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 expects a view holder and an Integer; kinds 1 and 2 and any other value expect an
        // adapter and a RecyclerView, and wrong types fail on the unchecked casts.
        switch (this.kind) {
            case 0:
                return EnvironmentalProtectionDataFragment.onFunctionItemClick(this.fragment, (BindingAdapter.BindingViewHolder) obj, (Integer) obj2);
            case 1:
                return EnvironmentalProtectionDataFragment.setupDtcList(this.fragment, (BindingAdapter) obj, (RecyclerView) obj2);
            case 2:
                return EnvironmentalProtectionDataFragment.setupFunctionList(this.fragment, (BindingAdapter) obj, (RecyclerView) obj2);
            default:
                return EnvironmentalProtectionDataFragment.setupReadyStatusList(this.fragment, (BindingAdapter) obj, (RecyclerView) obj2);
        }
    }
}
