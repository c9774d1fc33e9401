/*
 * Pairs a scene with one extra captured object to serve two callbacks: a progress tick for
 * AutoDiagnoseResultFragment, and month item binding in DiagnoseHistoryFragment.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.brv.BindingAdapter;
import com.evtavo.diagnosebase.basic.ui.BaseScene;

import kotlin.jvm.functions.Function1;

public final class ResultDownloadFunction implements Function1 {
   public final int id;
   public final BaseScene scene;
   /**
    * Holds the progress dialog for id 0 and the BindingAdapter for any other id; a mismatch fails
    * the cast on invoke.
    */
   public final Object extra;

   public ResultDownloadFunction(BaseScene scene, Object extra, int id) {
      this.id = id;
      this.scene = scene;
      this.extra = extra;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            return AutoDiagnoseResultFragment.onDownloadProgressTick((AutoDiagnoseResultFragment)this.scene, (AutoDiagnoseResultFragment$showDownloadProgress$progressDialog$1)this.extra, (Integer)arg);
         default:
            return DiagnoseHistoryFragment.bindMonthItem((DiagnoseHistoryFragment)this.scene, (BindingAdapter)this.extra, (BindingAdapter.BindingViewHolder)arg);
      }
   }
}
