/*
 * Maps a kind number, fixed when the listener is made, to one of eleven static
 * AccountSettingsScene handlers and calls it with the scene and the clicked view on each click.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class AccountSettingsClickListener implements View.OnClickListener {

  /**
   * Read on every click; being final, it keeps the chosen handler the same for the life of the
   * listener.
   */
  public final int kind;
  public final AccountSettingsScene scene;

  public AccountSettingsClickListener(AccountSettingsScene accountSettingsScene, int kind) {
    this.kind = kind;
    this.scene = accountSettingsScene;
  }

  @Override
  public final void onClick(View v) {
    // Kinds 0 to 8 map to handlers in ascending name order (0 to bindInput$lambda$18, 2 to
    // bindInput$lambda$22, 8 to bindInput$lambda$28), kind 9 to bindInput$lambda$9, and every
    // other value, including negatives, falls to bindInput$lambda$5.
    switch (this.kind) {
      case 0:
        AccountSettingsScene.bindInput$lambda$18(this.scene, v);
        break;
      case 1:
        AccountSettingsScene.bindInput$lambda$19(this.scene, v);
        break;
      case 2:
        AccountSettingsScene.bindInput$lambda$22(this.scene, v);
        break;
      case 3:
        AccountSettingsScene.bindInput$lambda$23(this.scene, v);
        break;
      case 4:
        AccountSettingsScene.bindInput$lambda$24(this.scene, v);
        break;
      case 5:
        AccountSettingsScene.bindInput$lambda$25(this.scene, v);
        break;
      case 6:
        AccountSettingsScene.bindInput$lambda$26(this.scene, v);
        break;
      case 7:
        AccountSettingsScene.bindInput$lambda$27(this.scene, v);
        break;
      case 8:
        AccountSettingsScene.bindInput$lambda$28(this.scene, v);
        break;
      case 9:
        AccountSettingsScene.bindInput$lambda$9(this.scene, v);
        break;
      default:
        AccountSettingsScene.bindInput$lambda$5(this.scene, v);
        break;
    }
  }
}
