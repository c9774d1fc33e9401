/*
 * Click listener bound to one MainScene; onClick hands the scene and the clicked view to one of
 * four MainScene statics selected by kind.
 */
package com.belrelix.welderen.hilt;

import android.view.View;

public final class SceneClickListener implements View.OnClickListener {

  public final int kind;

  public final MainScene scene;

  public SceneClickListener(MainScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final void onClick(View view) {
    // Kinds 0 to 2 map to fixed handlers; any other value, negatives included, falls through to
    // dismissAndReconnect.
    switch (kind) {
      case 0:
        MainScene.onPublishClicked(scene, view);
        return;
      case 1:
        MainScene.showBluetoothWarmDialog(scene, view);
        return;
      case 2:
        MainScene.dismissCommunicationFailure(scene, view);
        return;
      default:
        MainScene.dismissAndReconnect(scene, view);
    }
  }
}
