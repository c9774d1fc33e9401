/*
 * Forwards clicks to MedalsScene.onResume$lambda$4 when kind is 0 and to bindViews$lambda$2 for
 * every other kind, passing the scene and the view.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class MedalsClickListener implements View.OnClickListener {

  public final int kind;
  public final MedalsScene scene;

  public MedalsClickListener(MedalsScene medalsScene, int kind) {
    this.kind = kind;
    this.scene = medalsScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        MedalsScene.onResume$lambda$4(this.scene, v);
        break;
      default:
        MedalsScene.bindViews$lambda$2(this.scene, v);
        break;
    }
  }
}
