/*
 * Forwards clicks with the scene, its detail binding and the view to
 * OemAddOnDetailScene.showCreditUnlockPopup$lambda$23 when kind is 0, and otherwise to
 * refreshUiWithState$lambda$15.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.OemAddOnDetailSceneBinding;

public final class OemAddOnDetailClickListener implements View.OnClickListener {

  public final int kind;
  public final OemAddOnDetailScene scene;
  public final OemAddOnDetailSceneBinding binding;

  /**
   * Kind may be any int; only 0 selects the popup handler, so any other value, such as 1, selects
   * the refresh handler.
   */
  public OemAddOnDetailClickListener(OemAddOnDetailScene oemAddOnDetailScene, OemAddOnDetailSceneBinding oemAddOnDetailSceneBinding, int kind) {
    this.kind = kind;
    this.scene = oemAddOnDetailScene;
    this.binding = oemAddOnDetailSceneBinding;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        OemAddOnDetailScene.showCreditUnlockPopup$lambda$23(this.scene, this.binding, v);
        break;
      default:
        OemAddOnDetailScene.refreshUiWithState$lambda$15(this.scene, this.binding, v);
        break;
    }
  }
}
