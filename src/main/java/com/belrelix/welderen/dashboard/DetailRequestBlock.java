/*
 * Wraps one of six static DashboardScene tasks as a no-argument Kotlin function, picked by the
 * index given at construction, so each can be passed as a callback. invoke returns whatever the
 * chosen task returns.
 */
package com.belrelix.welderen.dashboard;

import kotlin.jvm.functions.Function0;

public final class DetailRequestBlock implements Function0 {
   public final int index;
   public final DashboardScene scene;

   public DetailRequestBlock(DashboardScene scene, int index) {
      this.index = index;
      this.scene = scene;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         return DashboardScene$get$3.refreshPagerAfterGet(this.scene);
      case 1:
         return DashboardScene$get$3.dismissLoadDialogAfterGet(this.scene);
      case 2:
         return DashboardScene.notifyPagerChanged(this.scene);
      case 3:
         return DashboardScene.dismissLoadDialogTask(this.scene);
      case 4:
         return DashboardScene.onStopDismissLoadDialog(this.scene);
      // Indexes 5 and above, and negatives, all run showCenterLoadDialogTask.
      default:
         return DashboardScene.showCenterLoadDialogTask(this.scene);
      }
   }
}
