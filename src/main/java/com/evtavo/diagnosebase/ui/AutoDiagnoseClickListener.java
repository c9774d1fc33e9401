/*
 * Routes clicks on an AutoDiagnoseFragment's views to one of its static handlers, chosen by the
 * integer fixed at construction, so that one class can serve several buttons of that screen.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class AutoDiagnoseClickListener implements View.OnClickListener {
   /**
    * Chooses the handler: values 0 to 7 map to the named cases, and any other value, including a
    * negative one, falls through to AutoSceneEvent.handleClick.
    */
   public final int id;
   public final AutoDiagnoseFragment fragment;

   public AutoDiagnoseClickListener(AutoDiagnoseFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // The fragment is passed in as an argument because the handlers are static, and each case
      // returns at once so only one handler runs per click.
      switch (this.id) {
         case 0:
            AutoDiagnoseFragment.clickHisThree(this.fragment, view);
            return;
         case 1:
            AutoDiagnoseFragment.confirmVinInput(this.fragment, view);
            return;
         case 2:
            AutoDiagnoseFragment.showVinDropDown(this.fragment, view);
            return;
         case 3:
            AutoDiagnoseFragment.clearVinInput(this.fragment, view);
            return;
         case 4:
            AutoDiagnoseFragment.openDiagnoseSearch(this.fragment, view);
            return;
         case 5:
            AutoDiagnoseFragment.clickSelectVehicle(this.fragment, view);
            return;
         case 6:
            AutoDiagnoseFragment.clickHisOne(this.fragment, view);
            return;
         case 7:
            AutoDiagnoseFragment.clickHisTow(this.fragment, view);
            return;
         default:
            AutoDiagnoseFragment.AutoSceneEvent.handleClick(this.fragment, view);
      }
   }
}
