/*
 * Forwards a view click, along with the clicked view, to a static BluetoothPop handler chosen by
 * the kind fixed at construction: 0 goes to onSearchClick and any other value to onCancelClick.
 */
package com.evtavo.diagnosebase.view;

import android.view.View;

public final class BluetoothPopClickListener implements View.OnClickListener {
   public final int kind;
   public final BluetoothPop pop;

   public BluetoothPopClickListener(BluetoothPop pop, int kind) {
      this.kind = kind;
      this.pop = pop;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            BluetoothPop.onSearchClick(this.pop, view);
            break;
         default:
            BluetoothPop.onCancelClick(this.pop, view);
      }
   }
}
