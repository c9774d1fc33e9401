/*
 * Adapts the two item-binding callbacks of SystemStatusCodeFragment to a Kotlin one-argument
 * function that takes a BindingViewHolder and returns the callback's result.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class SystemStatusHolderCallback implements Function1 {
    // Selects which bind callback this instance forwards to.
    public final int kind;
    public final SystemStatusCodeFragment fragment;

    public SystemStatusHolderCallback(SystemStatusCodeFragment systemStatusCodeFragment, int i) {
        this.kind = i;
        this.fragment = systemStatusCodeFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 binds a status item and every other value a code item; the holder is cast without
        // a check.
        switch (this.kind) {
            case 0:
                return SystemStatusCodeFragment.bindStatusItem(this.fragment, (BindingAdapter.BindingViewHolder) obj);
            default:
                return SystemStatusCodeFragment.bindCodeItem(this.fragment, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
