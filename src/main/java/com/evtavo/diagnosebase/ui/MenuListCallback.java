/*
 * Adapts two MenuListFragment companion methods to a Kotlin two-argument function chosen by kind:
 * one handles a menu item click, the other sets up the list adapter on its RecyclerView.
 */
package com.evtavo.diagnosebase.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuListCallback implements Function2 {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final MenuListFragment fragment;

    public MenuListCallback(MenuListFragment menuListFragment, int i) {
        this.kind = i;
        this.fragment = menuListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                MenuListFragment.Companion.handleItemClick(this.fragment, (BindingAdapter.BindingViewHolder) obj, (Integer) obj2);
                // The companion method's result is not used; Unit is returned, as a Kotlin lambda
                // with no value yields.
                return Unit.INSTANCE;
            default:
                MenuListFragment.Companion.setupAdapter(this.fragment, (BindingAdapter) obj, (RecyclerView) obj2);
                return Unit.INSTANCE;
        }
    }
}
