/*
 * Forwards a view click to a static DashboardScene handler with the stored scene and the clicked
 * view, choosing the handler by the fixed index.
 */
package com.belrelix.welderen.dashboard;

import android.view.View;

public final class DashboardSceneClickListener implements View.OnClickListener {
   public final int index;
   public final DashboardScene scene;

   public DashboardSceneClickListener(DashboardScene scene, int index) {
      this.index = index;
      this.scene = scene;
   }

   @Override
   public final void onClick(View view) {
      switch(this.index) {
      case 0:
         DashboardScene.onLbackClick(this.scene, view);
         break;
      // Any index but 0 calls onMirrorClick.
      default:
         DashboardScene.onMirrorClick(this.scene, view);
         break;
      }

   }
}
