/*
 * Forwards a view click to one of two static DashboardSelectDialog handlers, chosen by the index
 * fixed at construction.
 */
package com.belrelix.welderen.dashboard;

import android.view.View;

public final class DashboardDialogClickListener implements View.OnClickListener {
   public final int index;
   public final DashboardSelectDialog dialog;

   public DashboardDialogClickListener(DashboardSelectDialog dialog, int index) {
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         DashboardSelectDialog.confirmSelection(this.dialog, view);
         break;
      // Every index other than 0, negatives included, goes to dismissDialog.
      default:
         DashboardSelectDialog.dismissDialog(this.dialog, view);
      }

   }
}
