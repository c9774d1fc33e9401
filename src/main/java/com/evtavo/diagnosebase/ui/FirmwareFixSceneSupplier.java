/*
 * Exposes three FirmwareFixScene getters as no-argument functions, so callers read the firmware
 * version, the soft list or the fix content only when they invoke it.
 */
package com.evtavo.diagnosebase.ui;

import kotlin.jvm.functions.Function0;

public final class FirmwareFixSceneSupplier implements Function0 {
   public final int id;
   public final FirmwareFixScene scene;

   public FirmwareFixSceneSupplier(FirmwareFixScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final Object invoke() {
      // Any id other than 0 or 1 returns getFixContent.
      switch (this.id) {
         case 0:
            return FirmwareFixScene.getFirmwareVersion(this.scene);
         case 1:
            return FirmwareFixScene.getSoftList(this.scene);
         default:
            return FirmwareFixScene.getFixContent(this.scene);
      }
   }
}
