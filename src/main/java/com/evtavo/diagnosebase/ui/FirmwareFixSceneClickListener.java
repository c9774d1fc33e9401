/*
 * Hands clicks in FirmwareFixScene to onFixStartClick for id 0, or to onCancelFixClick for any
 * other id, with the scene and the view as arguments.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

public final class FirmwareFixSceneClickListener implements View.OnClickListener {
   public final int id;
   public final FirmwareFixScene scene;

   public FirmwareFixSceneClickListener(FirmwareFixScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            FirmwareFixScene.onFixStartClick(this.scene, view);
            return;
         default:
            FirmwareFixScene.onCancelFixClick(this.scene, view);
      }
   }
}
