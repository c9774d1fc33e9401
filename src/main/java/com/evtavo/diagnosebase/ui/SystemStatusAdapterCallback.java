/*
 * Adapts the two list setup callbacks of SystemStatusCodeFragment to a Kotlin two-argument
 * function taking a BindingAdapter and its RecyclerView, returning whatever the chosen callback
 * returns.
 */
package com.evtavo.diagnosebase.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class SystemStatusAdapterCallback implements Function2 {
    // Selects which list setup callback this instance forwards to.
    public final int kind;
    public final SystemStatusCodeFragment fragment;

    public SystemStatusAdapterCallback(SystemStatusCodeFragment systemStatusCodeFragment, int i) {
        this.kind = i;
        this.fragment = systemStatusCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Kind 0 sets up the status list; every other value sets up the code list.
        switch (this.kind) {
            case 0:
                return SystemStatusCodeFragment.setupStatusList(this.fragment, (BindingAdapter) obj, (RecyclerView) obj2);
            default:
                return SystemStatusCodeFragment.setupCodeList(this.fragment, (BindingAdapter) obj, (RecyclerView) obj2);
        }
    }
}
