/*
 * Adapts a BluetoothPop to a two-argument Kotlin function, so one class can serve as two different
 * callbacks. The kind fixed at construction decides which static BluetoothPop method receives the
 * pop and both arguments, and the result is returned as is.
 */
package com.evtavo.diagnosebase.view;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function2;

public final class BluetoothPopBindingFunction implements Function2 {
   public final int kind;
   public final BluetoothPop pop;

   public BluetoothPopBindingFunction(BluetoothPop pop, int kind) {
      this.kind = kind;
      this.pop = pop;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Kind 0 expects a BindingAdapter and a RecyclerView, and any other kind expects a view
      // holder and an Integer position. Passing arguments that don't match the kind throws
      // ClassCastException.
      switch (this.kind) {
         case 0:
            return BluetoothPop.setupAdapter(
               this.pop, (BindingAdapter) first, (RecyclerView) second
            );
         default:
            return BluetoothPop.onItemClick(
               this.pop, (BindingAdapter.BindingViewHolder) first, (Integer) second
            );
      }
   }
}
