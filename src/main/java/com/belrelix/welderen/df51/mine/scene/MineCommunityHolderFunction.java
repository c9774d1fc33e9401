/*
 * Passes a BindingViewHolder to a MineCommunityScene helper and returns its result. Kind 0 chooses
 * initView$lambda$6$lambda$4, and every other kind chooses initView$lambda$6$lambda$2.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class MineCommunityHolderFunction implements Function1 {

  public final int kind;
  public final MineCommunityScene scene;

  public MineCommunityHolderFunction(MineCommunityScene mineCommunityScene, int kind) {
    this.kind = kind;
    this.scene = mineCommunityScene;
  }

  @Override
  public final Object invoke(Object p1) {
    // Both branches cast the argument to the same type, so only kind decides the target.
    switch (this.kind) {
      case 0:
        return MineCommunityScene.initView$lambda$6$lambda$4(this.scene,
            (BindingAdapter.BindingViewHolder) p1);
      default:
        return MineCommunityScene.initView$lambda$6$lambda$2(this.scene,
            (BindingAdapter.BindingViewHolder) p1);
    }
  }
}
