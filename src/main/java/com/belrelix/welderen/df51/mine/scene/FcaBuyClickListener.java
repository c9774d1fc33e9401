/*
 * Forwards clicks with the scene and view to FcaBuyScene.initView$lambda$2 when kind is 0, or to
 * initView$lambda$5 for every other kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class FcaBuyClickListener implements View.OnClickListener {

  public final int kind;
  public final FcaBuyScene scene;

  public FcaBuyClickListener(FcaBuyScene fcaBuyScene, int kind) {
    this.kind = kind;
    this.scene = fcaBuyScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        FcaBuyScene.initView$lambda$2(this.scene, v);
        break;
      default:
        FcaBuyScene.initView$lambda$5(this.scene, v);
        break;
    }
  }
}
