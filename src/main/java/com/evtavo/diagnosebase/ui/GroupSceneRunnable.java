/*
 * Wraps two scene callbacks as a Runnable: id 0 calls onRepairSucceeded, and any other id calls
 * refreshScanList with the scene cast to QuickScanFragment.
 */
package com.evtavo.diagnosebase.ui;

import com.bytedance.scene.group.GroupScene;

public final class GroupSceneRunnable implements Runnable {
   public final int id;
   public final GroupScene scene;

   public GroupSceneRunnable(GroupScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final void run() {
      switch (this.id) {
         case 0:
            BluetoothFirmwareFixScene.onRepairSucceeded((BluetoothFirmwareFixScene)this.scene);
            return;
         default:
            QuickScanFragment$initView$1.refreshScanList((QuickScanFragment)this.scene);
      }
   }
}
