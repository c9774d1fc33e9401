/*
 * Wraps three EnvironmentalProtectionDataFragment item-binding callbacks in one Kotlin
 * one-argument function; each receives the fragment and a BindingViewHolder, and kind chooses
 * which runs.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class EnvironmentalDataHolderCallback implements Function1 {
    // Selects which bind callback this instance forwards to.
    public final int kind;
    public final EnvironmentalProtectionDataFragment fragment;

    public EnvironmentalDataHolderCallback(EnvironmentalProtectionDataFragment environmentalProtectionDataFragment, int i) {
        this.kind = i;
        this.fragment = environmentalProtectionDataFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 binds a function item and 1 a ready status item; 2 and any other value bind a DTC
        // item, so an out-of-range kind is not rejected here.
        switch (this.kind) {
            case 0:
                return EnvironmentalProtectionDataFragment.bindFunctionItem(this.fragment, (BindingAdapter.BindingViewHolder) obj);
            case 1:
                return EnvironmentalProtectionDataFragment.bindReadyStatusItem(this.fragment, (BindingAdapter.BindingViewHolder) obj);
            default:
                return EnvironmentalProtectionDataFragment.bindDtcItem(this.fragment, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
