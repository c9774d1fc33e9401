/*
 * Runnable bound to one scene; kind picks the deferred action, either of two resets on a
 * TabCustomerScene or a permission-then-connect step on a MainScene.
 */
package com.belrelix.welderen.hilt;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class SceneRunnable implements Runnable {

  public final int kind;

  public final MvvmScene scene;

  public SceneRunnable(MvvmScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }
  @Override
  public final void run() {
    // The scene cast must match kind: 0 and 1 need a TabCustomerScene, all others a MainScene.
    switch (kind) {
      case 0:
        TabCustomerScene$initData$3.resetActivityHalfHide((TabCustomerScene) scene);
        return;
      case 1:
        TabCustomerScene$initData$3.resetAiServiceHalfHide((TabCustomerScene) scene);
        return;
      default:
        MainScene.preparePermissionsAndConnect((MainScene) scene);
    }
  }
}
