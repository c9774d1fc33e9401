/*
 * Routes clicks with the scene and view to one of three MineAuthenticationScene.onCreate handlers
 * chosen by kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class MineAuthenticationClickListener implements View.OnClickListener {

  /**
   * Set once by the constructor, so each instance always calls the same handler.
   */
  public final int kind;
  public final MineAuthenticationScene scene;

  public MineAuthenticationClickListener(MineAuthenticationScene mineAuthenticationScene, int kind) {
    this.kind = kind;
    this.scene = mineAuthenticationScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        MineAuthenticationScene.onCreate$lambda$1(this.scene, v);
        break;
      case 1:
        MineAuthenticationScene.onCreate$lambda$2(this.scene, v);
        break;
      // Kind 2 and any other value outside 0 and 1 reach onCreate$lambda$3.
      default:
        MineAuthenticationScene.onCreate$lambda$3(this.scene, v);
        break;
    }
  }
}
