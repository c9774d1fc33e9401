/*
 * Binds menu row titles or applies a search filter in MenuListFragment, chosen by id.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.brv.BindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MenuListFunction implements Function1 {
   public final int id;
   public final MenuListFragment fragment;

   public MenuListFunction(MenuListFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            MenuListFragment.Companion.bindItemTitle(this.fragment, (BindingAdapter.BindingViewHolder)arg);
            // Returning Unit.INSTANCE gives Kotlin callers the value a Unit function yields,
            // whatever the called member does.
            return Unit.INSTANCE;
         default:
            // Any id other than 0 treats the argument as the filter text.
            this.fragment.applySearchFilter((String)arg);
            return Unit.INSTANCE;
      }
   }
}
