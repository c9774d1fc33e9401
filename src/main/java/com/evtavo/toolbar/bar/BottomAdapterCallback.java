/*
 * Adapts two BottomAdapter callbacks to Kotlin's two-argument function interface, so one class can
 * serve as either the setup hook or the item-click hook. The int given at construction fixes which
 * hook each instance forwards to, and invoke casts its untyped arguments to match.
 */
package com.evtavo.toolbar.bar;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

/**
 * Setup and item click callbacks of {@link BottomBarFunction.BottomAdapter}, selected by {@link #kind}.
 */
public final class BottomAdapterCallback implements Function2 {
    public final BottomBarFunction.BottomAdapter bottomAdapter;
    /**
     * 0 selects setup with a BindingAdapter and RecyclerView; any other value selects item click
     * with a view holder and position.
     */
    public final int kind;

    public BottomAdapterCallback(BottomBarFunction.BottomAdapter bottomAdapter, int i) {
        this.kind = i;
        this.bottomAdapter = bottomAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BindingAdapter bindingAdapter = (BindingAdapter)obj;
                RecyclerView recyclerView = (RecyclerView) obj2;
                return BottomBarFunction.BottomAdapter.onSetup(this.bottomAdapter, bindingAdapter, recyclerView);
            default:
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder)obj;
                // Unboxing throws NullPointerException if the position argument arrives as null.
                int intValue = ((Integer) obj2).intValue();
                return BottomBarFunction.BottomAdapter.onItemClick(this.bottomAdapter, holder, intValue);
        }
    }
}
