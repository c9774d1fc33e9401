/*
 * Dispatches clicks for five different GroupScene subclasses through one listener type; the id
 * chooses both the handler and the type the stored scene is cast to.
 */
package com.evtavo.diagnosebase.ui;

import android.view.View;

import com.bytedance.scene.group.GroupScene;

public final class GroupSceneClickListener implements View.OnClickListener {
   public final int id;
   public final GroupScene scene;

   public GroupSceneClickListener(GroupScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final void onClick(View view) {
      // Pairing an id with the wrong scene type, for example id 2 with a
      // BluetoothFirmwareFixScene, throws ClassCastException on click; ids outside 0 to 3 go to
      // ModifySampleDataStreamFragment.
      switch (this.id) {
         case 0:
            AutoDiagnoseResultFragment.onStartDiagnoseClicked((AutoDiagnoseResultFragment)this.scene, view);
            return;
         case 1:
            BluetoothFirmwareFixScene.onFixNowClick((BluetoothFirmwareFixScene)this.scene, view);
            return;
         case 2:
            IMReadinessFragment.onReportClick((IMReadinessFragment)this.scene, view);
            return;
         case 3:
            InputKeyWindowsFragment.onVinClickShowKeyboard((InputKeyWindowsFragment)this.scene, view);
            return;
         default:
            ModifySampleDataStreamFragment.onDataStreamClick((ModifySampleDataStreamFragment)this.scene, view);
      }
   }
}
