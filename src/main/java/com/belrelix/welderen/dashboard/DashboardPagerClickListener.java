/*
 * Forwards a view click to one of two static DashboardSelectDialog methods that take the stored
 * ViewPager, chosen by the fixed index.
 */
package com.belrelix.welderen.dashboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class DashboardPagerClickListener implements View.OnClickListener {
   public final int index;
   public final ViewPager pager;

   public DashboardPagerClickListener(ViewPager pager, int index) {
      this.index = index;
      this.pager = pager;
   }

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         DashboardSelectDialog.goToFirstPage(this.pager, view);
         break;
      // Every index except 0 calls goToSecondPage, so only 0 reaches goToFirstPage.
      default:
         DashboardSelectDialog.goToSecondPage(this.pager, view);
      }

   }
}
