/*
 * Lets FirmwareFixNewScene configure a UrlRequest through one of two static callbacks, carrying an
 * extra string captured at construction.
 */
package com.evtavo.diagnosebase.ui;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class FirmwareFixDownloadRequestFunction implements Function1 {
   public final int id;
   public final FirmwareFixNewScene scene;
   /**
    * Set once and passed to the callback on every invocation, so a different string needs a new
    * instance.
    */
   public final String value;

   public FirmwareFixDownloadRequestFunction(FirmwareFixNewScene scene, String value, int id) {
      this.id = id;
      this.scene = scene;
      this.value = value;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            return FirmwareFixNewScene$startDownFile$1.configureCloudRequest(this.scene, this.value, (UrlRequest)arg);
         default:
            return FirmwareFixNewScene$startDownFile$1.firmwareUpdateRequest(this.scene, this.value, (UrlRequest)arg);
      }
   }
}
