/*
 * Forwards a click to one of four instance actions on a BaseAutoDiagnoseFragment, picked by the id
 * given at construction; the clicked view itself is not passed on.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class BaseAutoDiagnoseClickListener implements View.OnClickListener {
   public final int id;
   public final BaseAutoDiagnoseFragment fragment;

   public BaseAutoDiagnoseClickListener(BaseAutoDiagnoseFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Ids 0 to 2 are explicit, and every other id runs driverCheckBuyNow.
      switch (this.id) {
         case 0:
            this.fragment.driverBuyNow();
            return;
         case 1:
            this.fragment.startDiagnose();
            return;
         case 2:
            this.fragment.enterVinInput();
            return;
         default:
            this.fragment.driverCheckBuyNow();
      }
   }
}
