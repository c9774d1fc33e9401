/*
 * Sends clicks from EnvironmentalProtectionDataFragment to onClearDtcClick for id 0 or, for any
 * other id, to onReportClick, passing the fragment and the clicked view.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class EnvironmentalProtectionClickListener implements View.OnClickListener {
   public final int id;
   public final EnvironmentalProtectionDataFragment fragment;

   public EnvironmentalProtectionClickListener(EnvironmentalProtectionDataFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            EnvironmentalProtectionDataFragment.onClearDtcClick(this.fragment, view);
            return;
         default:
            EnvironmentalProtectionDataFragment.onReportClick(this.fragment, view);
      }
   }
}
