/*
 * Returns the result of createUserVehicleDao for id 0, or of createFunctionTitleList for any other
 * id, with no captured state.
 */
package com.evtavo.diagnosebase.ui;

import kotlin.jvm.functions.Function0;

public final class ScreenDataSupplier implements Function0 {
   public final int id;

   public ScreenDataSupplier(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return AutoDiagnoseFragment.createUserVehicleDao();
         default:
            return EnvironmentalProtectionDataFragment.createFunctionTitleList();
      }
   }
}
