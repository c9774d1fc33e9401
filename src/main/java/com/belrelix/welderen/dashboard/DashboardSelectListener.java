/*
 * Acts as both a wheel item formatter and a text click listener over one LifecycleOwner, which
 * each method casts to a concrete type. Formatting needs the owner to be a DashboardSelectDialog,
 * and text clicks need a DashboardItemScene, or the cast throws ClassCastException.
 */
package com.belrelix.welderen.dashboard;

import androidx.lifecycle.LifecycleOwner;

import com.belrelix.welderen.basic.util.spannabletext.ITextListener;
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter;

public final class DashboardSelectListener implements WheelFormatter, ITextListener {
   public final int index;
   public final LifecycleOwner owner;

   public DashboardSelectListener(LifecycleOwner owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public String formatItem(Object it) {
      String title;
      switch(this.index) {
      case 0:
         title = DashboardSelectDialog.dataItemTitle((DashboardSelectDialog)this.owner, it);
         break;
      // Index 0 uses dataItemTitle, and every other index uses styleItemTitle.
      default:
         title = DashboardSelectDialog.styleItemTitle((DashboardSelectDialog)this.owner, it);
      }

      return title;
   }

   @Override
   public void onClickText(String text) {
      // The index is ignored here, so every text click goes to openAddDashboardDialog.
      DashboardItemScene.openAddDashboardDialog((DashboardItemScene)this.owner, text);
   }
}
