/*
 * Exposes three scene actions, reloadSoftList, requestCheckOrder and repairFailedOnMain, as
 * no-argument functions whose results go back to the caller.
 */
package com.evtavo.diagnosebase.ui;

import com.bytedance.scene.group.GroupScene;

import kotlin.jvm.functions.Function0;

public final class GroupSceneSupplier implements Function0 {
   public final int id;
   public final GroupScene scene;

   public GroupSceneSupplier(GroupScene scene, int id) {
      this.id = id;
      this.scene = scene;
   }

   @Override
   public final Object invoke() {
      // Each case casts the stored GroupScene to its own subclass, so the id must match the scene
      // given at construction.
      switch (this.id) {
         case 0:
            return AutoDiagnoseFragment.reloadSoftList((AutoDiagnoseFragment)this.scene);
         case 1:
            return BaseAutoDiagnoseFragment.requestCheckOrder((BaseAutoDiagnoseFragment)this.scene);
         default:
            return FirmwareFixNewScene.repairFailedOnMain((FirmwareFixNewScene)this.scene);
      }
   }
}
