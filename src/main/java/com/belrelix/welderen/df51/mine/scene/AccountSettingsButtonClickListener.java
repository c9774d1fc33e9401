/*
 * Forwards clicks to one of three static AccountSettingsScene handlers, each given the layout
 * binding, the scene and the clicked view. The handler is picked by kind, which a constructor sets
 * once and which never changes.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.MineLayoutAccountSettingsBinding;

public final class AccountSettingsButtonClickListener implements View.OnClickListener {

  public final int kind;
  public final MineLayoutAccountSettingsBinding binding;
  public final AccountSettingsScene scene;

  public AccountSettingsButtonClickListener(MineLayoutAccountSettingsBinding mineLayoutAccountSettingsBinding, AccountSettingsScene accountSettingsScene, int kind) {
    this.kind = kind;
    this.binding = mineLayoutAccountSettingsBinding;
    this.scene = accountSettingsScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      case 0:
        AccountSettingsScene.bindInput$lambda$10(this.binding, this.scene, v);
        break;
      case 1:
        AccountSettingsScene.bindInput$lambda$11(this.binding, this.scene, v);
        break;
      // Any kind other than 0 or 1 reaches bindInput$lambda$12.
      default:
        AccountSettingsScene.bindInput$lambda$12(this.binding, this.scene, v);
        break;
    }
  }

  /**
   * Shorthand constructor with a different argument order that always sets kind to 1, so the
   * listener calls bindInput$lambda$11.
   */
  public AccountSettingsButtonClickListener(AccountSettingsScene accountSettingsScene, MineLayoutAccountSettingsBinding mineLayoutAccountSettingsBinding) {
    this.kind = 1;
    this.scene = accountSettingsScene;
    this.binding = mineLayoutAccountSettingsBinding;
  }
}
