/*
 * Lifecycle observer that passes every emitted value, uncast, to MainScene.applyServerConfig.
 */
package com.belrelix.welderen.hilt;

import androidx.lifecycle.Observer;

public final class MainSceneObserver implements Observer {

  @Override
  public final void onChanged(Object arg) {
    MainScene.applyServerConfig(arg);
  }
}
