/*
 * Routes a single argument to one of five FirmwareFixNewScene callbacks. These cover the online
 * version request, the soft query body, two Bluetooth boolean results and the setup of the upgrade
 * tip dialog.
 */
package com.evtavo.diagnosebase.ui;

import com.belrelix.welderen.basic.util.InfoGlobalUtil;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class FirmwareFixRequestFunction implements Function1 {
   public final int id;
   public final FirmwareFixNewScene scene;

   public FirmwareFixRequestFunction(FirmwareFixNewScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.id) {
         case 0:
            return FirmwareFixNewScene$getOnlineVer$1.configureRequest(this.scene, (UrlRequest)arg);
         case 1:
            return FirmwareFixNewScene$startDownFile$1.buildSoftQueryBody(this.scene, (BodyRequest)arg);
         case 2:
            // Unboxing a null Boolean throws NullPointerException, so id 2 and the default case
            // both need a non-null value.
            boolean enabled = ((Boolean)arg).booleanValue();
            return FirmwareFixNewScene.onBluetoothStateCheck(this.scene, enabled);
         case 3:
            return FirmwareFixNewScene.configureUpgradeTipDlg(this.scene, (InfoGlobalUtil)arg);
         default:
            // The default case covers every id above 3 and every negative id.
            boolean opened = ((Boolean)arg).booleanValue();
            return FirmwareFixNewScene.onBluetoothOpenedResult(this.scene, opened);
      }
   }
}
