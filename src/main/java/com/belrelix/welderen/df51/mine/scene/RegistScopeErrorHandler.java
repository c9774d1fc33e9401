/*
 * Adapts a two-argument Kotlin function, taking an AndroidScope and a Throwable, to a RegistScene
 * helper called with the scene first. Kind 0 calls showAgreementDialog$lambda$32, and every other
 * kind calls onCreate$lambda$15.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class RegistScopeErrorHandler implements Function2 {

  public final int kind;
  public final RegistScene scene;

  public RegistScopeErrorHandler(RegistScene registScene, int kind) {
    this.kind = kind;
    this.scene = registScene;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (this.kind) {
      case 0:
        return RegistScene.showAgreementDialog$lambda$32(this.scene, (AndroidScope) p1,
            (Throwable) p2);
      default:
        return RegistScene.onCreate$lambda$15(this.scene, (AndroidScope) p1,
            (Throwable) p2);
    }
  }
}
