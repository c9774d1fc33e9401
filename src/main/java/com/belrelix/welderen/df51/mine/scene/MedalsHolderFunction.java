/*
 * Serves as one Kotlin function over a MedalsScene. Kind 0 hands a BindingViewHolder to
 * initViews$lambda$5, while any other kind unboxes an Integer for showShareDialog$lambda$1.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class MedalsHolderFunction implements Function1 {

  public final int kind;
  public final MedalsScene scene;

  public MedalsHolderFunction(MedalsScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final Object invoke(Object p1) {
    switch (this.kind) {
      case 0:
        return MedalsScene.initViews$lambda$5(this.scene, (BindingAdapter.BindingViewHolder) p1);
      default:
        // Unboxing a null argument here throws NullPointerException.
        return MedalsScene.showShareDialog$lambda$1(this.scene, ((Integer) p1).intValue());
    }
  }
}
