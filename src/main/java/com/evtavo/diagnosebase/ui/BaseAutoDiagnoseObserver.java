/*
 * Receives observed values for a BaseAutoDiagnoseFragment and hands each new value to a static
 * handler chosen by id.
 */
package com.evtavo.diagnosebase.ui;

import androidx.lifecycle.Observer;

public final class BaseAutoDiagnoseObserver implements Observer {
   public final int id;
   public final BaseAutoDiagnoseFragment fragment;

   public BaseAutoDiagnoseObserver(BaseAutoDiagnoseFragment fragment, int id) {
      this.id = id;
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.id) {
         case 0:
            // Id 0 casts the fragment down to AutoDiagnoseFragment, so with any other subclass
            // this case throws ClassCastException.
            AutoDiagnoseFragment.onAutoSearchResult((AutoDiagnoseFragment)this.fragment, value);
            return;
         default:
            BaseAutoDiagnoseFragment.handleBeanResult(this.fragment, value);
      }
   }
}
