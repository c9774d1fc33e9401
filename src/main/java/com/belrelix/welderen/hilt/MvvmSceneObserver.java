/*
 * Observer holding one scene that sends each new value to a TabCustomerScene or MainScene handler,
 * chosen by kind, together with that scene.
 */
package com.belrelix.welderen.hilt;

import androidx.lifecycle.Observer;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;
import com.evtavo.thinkim.bean.IMUserEvent;

public final class MvvmSceneObserver implements Observer {

  public final int kind;

  public final MvvmScene scene;

  public MvvmSceneObserver(MvvmScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final void onChanged(Object value) {
    // Kinds 0 and 1 need the scene to be a TabCustomerScene and any other kind a MainScene; a
    // mismatched scene or value type throws ClassCastException.
    switch (kind) {
      case 0:
        TabCustomerScene.onMessageBroadcast((TabCustomerScene) scene, (String) value);
        return;
      case 1:
        TabCustomerScene.onImUserEventReceived((TabCustomerScene) scene, (IMUserEvent) value);
        return;
      default:
        MainScene.onLoginStateChanged((MainScene) scene, (String) value);
    }
  }
}
