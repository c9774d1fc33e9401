/*
 * Routes clicks to one of three static ChooseBrithdayScene handlers with the birthday layout
 * binding, the scene and the view, chosen by kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutChooseBrithdayBinding;

public final class ChooseBirthdayClickListener implements View.OnClickListener {

  public final int kind;
  public final LayoutChooseBrithdayBinding binding;
  public final ChooseBrithdayScene scene;

  /**
   * The two-argument form always uses kind 2, which reaches the default branch and
   * bindInput$lambda$10$lambda$9.
   */
  public ChooseBirthdayClickListener(LayoutChooseBrithdayBinding layoutChooseBrithdayBinding, ChooseBrithdayScene chooseBrithdayScene) {
    this.kind = 2;
    this.binding = layoutChooseBrithdayBinding;
    this.scene = chooseBrithdayScene;
  }

  @Override
  public final void onClick(View v) {
    switch (this.kind) {
      // Kind 0 calls the handler ending in 8 and kind 1 the one ending in 7, so kind order and
      // name order differ.
      case 0:
        ChooseBrithdayScene.bindInput$lambda$10$lambda$8(this.binding, this.scene, v);
        break;
      case 1:
        ChooseBrithdayScene.bindInput$lambda$10$lambda$7(this.binding, this.scene, v);
        break;
      default:
        ChooseBrithdayScene.bindInput$lambda$10$lambda$9(this.binding, this.scene, v);
        break;
    }
  }

  public ChooseBirthdayClickListener(ChooseBrithdayScene chooseBrithdayScene, LayoutChooseBrithdayBinding layoutChooseBrithdayBinding, int i) {
    this.kind = i;
    this.scene = chooseBrithdayScene;
    this.binding = layoutChooseBrithdayBinding;
  }
}
