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
      switch (this.id) {
         case 0:
            BaseAutoDiagnoseFragment.onBuyNowClick(this.fragment, view);
            return;
         case 1:
            BaseAutoDiagnoseFragment.onStartDiagnoseClick(this.fragment, view);
            return;
         case 2:
            BaseAutoDiagnoseFragment.onEnterVinClick(this.fragment, view);
            return;
         // Id 0 runs onBuyNowClick, 1 starts diagnosis and 2 opens VIN entry; every other value
         // runs onCheckBuyNowClick.
         default:
            BaseAutoDiagnoseFragment.onCheckBuyNowClick(this.fragment, view);
      }
   }
}
