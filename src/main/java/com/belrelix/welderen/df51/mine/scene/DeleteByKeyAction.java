/*
 * Wraps two AccountSettingsScene helpers as one Kotlin function and returns the helper's result.
 * Kind 0 passes a String to onCreate$lambda$11, and any other kind passes a BodyRequest to
 * uploadAvatarToServer$lambda$7.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final class DeleteByKeyAction implements Function1 {

  public final int kind;
  public final AccountSettingsScene scene;

  public DeleteByKeyAction(AccountSettingsScene accountSettingsScene, int kind) {
    this.kind = kind;
    this.scene = accountSettingsScene;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.kind) {
      case 0:
        return AccountSettingsScene.onCreate$lambda$11(this.scene,
            (String) p1);
      default:
        return AccountSettingsScene.uploadAvatarToServer$lambda$7(this.scene,
            (BodyRequest) p1);
    }
  }
}
