/*
 * Adapts the RightAdapter's setup and item-click callbacks to Kotlin's two-argument function
 * interface, in the same way as the bottom adapter's callback. The int given at construction fixes
 * which callback each instance forwards to, and invoke casts its untyped arguments to match.
 */
package com.evtavo.toolbar.bar;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

/**
 * Setup and item click callbacks of {@link BottomBarFunction.RightAdapter}, selected by {@link #kind}.
 */
public final class RightAdapterCallback implements Function2 {
    public final BottomBarFunction.RightAdapter rightAdapter;
    /**
     * 0 selects setup with a BindingAdapter and RecyclerView; any other value selects item click
     * with a view holder and position.
     */
    public final int kind;

    public RightAdapterCallback(BottomBarFunction.RightAdapter rightAdapter, int i) {
        this.kind = i;
        this.rightAdapter = rightAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                BindingAdapter bindingAdapter = (BindingAdapter)obj;
                RecyclerView recyclerView = (RecyclerView) obj2;
                return BottomBarFunction.RightAdapter.onSetup(this.rightAdapter, bindingAdapter, recyclerView);
            default:
                BindingAdapter.BindingViewHolder holder = (BindingAdapter.BindingViewHolder)obj;
                int intValue = ((Integer) obj2).intValue();
                return BottomBarFunction.RightAdapter.onItemClick(this.rightAdapter, holder, intValue);
        }
    }
}
