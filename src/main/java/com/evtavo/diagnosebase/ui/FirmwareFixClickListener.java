/*
 * Dispatches clicks in FirmwareFixNewScene to one of three static handlers by id, passing the
 * scene and the clicked view along.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class FirmwareFixClickListener implements View.OnClickListener {
   public final int id;
   public final FirmwareFixNewScene scene;

   public FirmwareFixClickListener(FirmwareFixNewScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final void onClick(View view) {
      // Ids 0 and 1 are explicit, and any other id calls confirmUpgradeTipClick, so every id
      // reaches some handler.
      switch (this.id) {
         case 0:
            FirmwareFixNewScene.onUpgradeBusyClick(this.scene, view);
            return;
         case 1:
            FirmwareFixNewScene.dismissUpgradeTipOnClick(this.scene, view);
            return;
         default:
            FirmwareFixNewScene.confirmUpgradeTipClick(this.scene, view);
      }
   }
}
