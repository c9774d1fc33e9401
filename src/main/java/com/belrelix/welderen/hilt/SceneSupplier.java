/*
 * Zero-argument callback tied to one MainScene; invoke returns the result of one of four MainScene
 * statics, chosen by kind, covering dialogs and logout.
 */
package com.belrelix.welderen.hilt;

import kotlin.jvm.functions.Function0;

public final class SceneSupplier implements Function0 {

  public final int kind;

  public final MainScene scene;

  public SceneSupplier(MainScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final Object invoke() {
    // Any kind above 2 or below 0 reaches logoutAndNavigateToLogin.
    switch (kind) {
      case 0:
        return MainScene.showBluetoothDisconnectedDialog(scene);
      case 1:
        return MainScene.showCommunicationFailureDialog(scene);
      case 2:
        return MainScene.requestBluetoothAndDismiss(scene);
      default:
        return MainScene.logoutAndNavigateToLogin(scene);
    }
  }
}
