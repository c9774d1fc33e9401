/*
 * Turns FirmwareFixNewScene's catch and finally handlers into a two-argument function that takes
 * an AndroidScope and a Throwable.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class FirmwareFixErrorHandler implements Function2 {
   public final int id;
   public final FirmwareFixNewScene scene;

   public FirmwareFixErrorHandler(FirmwareFixNewScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int caseId = this.id;
      // Both casts run before the switch, so a wrong argument type fails even for a case whose
      // handler would not use that argument.
      AndroidScope scope = (AndroidScope)first;
      Throwable error = (Throwable)second;
      switch (caseId) {
         case 0:
            return FirmwareFixNewScene.onDownFileCatch(this.scene, scope, error);
         case 1:
            return FirmwareFixNewScene.onDownFileFinally(this.scene, scope, error);
         default:
            return FirmwareFixNewScene.onOnlineVerFinally(this.scene, scope, error);
      }
   }
}
