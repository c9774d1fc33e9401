/*
 * Wraps three FirmwareFixScene callbacks as a one-argument function: two configure a BodyRequest
 * for the download flow, and one handles an IPhysics value.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.net.request.BodyRequest;
import com.evtavo.connect.physics.impl.IPhysics;

import kotlin.jvm.functions.Function1;

public final class FirmwareFixDownloadFunction implements Function1 {
   public final int id;
   public final FirmwareFixScene scene;

   public FirmwareFixDownloadFunction(FirmwareFixScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final Object invoke(Object arg) {
      // The argument type depends on the id, so ids 0 and 1 need a BodyRequest and any other id
      // needs an IPhysics; the callback's result is returned as is.
      switch (this.id) {
         case 0:
            return FirmwareFixScene$startDownload$1.configureDownloadRequest(this.scene, (BodyRequest)arg);
         case 1:
            return FirmwareFixScene$startDownload$1.configureRetryRequest(this.scene, (BodyRequest)arg);
         default:
            return FirmwareFixScene.handlePhysicsResult(this.scene, (IPhysics)arg);
      }
   }
}
