/*
 * Sends clicks to one of three static MineAuthenticationScene handlers, each receiving the
 * authentication layout binding, the scene and the view, with kind selecting which.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutAuthenticationBinding;

public final class AuthenticationClickListener implements View.OnClickListener {

  public final int kind;
  public final LayoutAuthenticationBinding binding;
  public final MineAuthenticationScene scene;

  /**
   * The two-argument form always sets kind 1, so clicks go to onCreate$lambda$14.
   */
  public AuthenticationClickListener(LayoutAuthenticationBinding layoutAuthenticationBinding, MineAuthenticationScene mineAuthenticationScene) {
    this.kind = 1;
    this.binding = layoutAuthenticationBinding;
    this.scene = mineAuthenticationScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        MineAuthenticationScene.setupTravelPlanSwitch$lambda$12(this.binding, this.scene, v);
        break;
      case 1:
        MineAuthenticationScene.onCreate$lambda$14(this.binding, this.scene, v);
        break;
      // Reached for kind 2 and for any other value outside 0 and 1.
      default:
        MineAuthenticationScene.showBirthdayPicker$lambda$26(this.binding, this.scene, v);
        break;
    }
  }

  /**
   * General form taking the kind explicitly; the scene comes first here, unlike the two-argument
   * constructor.
   */
  public AuthenticationClickListener(MineAuthenticationScene mineAuthenticationScene, LayoutAuthenticationBinding layoutAuthenticationBinding, int i) {
    this.kind = i;
    this.scene = mineAuthenticationScene;
    this.binding = layoutAuthenticationBinding;
  }
}
