/*
 * Dispatches clicks to one of four static MineAutomotiveSoftwareScene handlers, passing the
 * automotive software layout binding, the scene and the clicked view, chosen by the kind set at
 * construction.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutAutomotiveSoftwareBinding;

public final class CategoryClickListener implements View.OnClickListener {

  public final int kind;
  public final LayoutAutomotiveSoftwareBinding binding;
  public final MineAutomotiveSoftwareScene scene;

  public CategoryClickListener(LayoutAutomotiveSoftwareBinding layoutAutomotiveSoftwareBinding, MineAutomotiveSoftwareScene mineAutomotiveSoftwareScene, int kind) {
    this.kind = kind;
    this.binding = layoutAutomotiveSoftwareBinding;
    this.scene = mineAutomotiveSoftwareScene;
  }

  @Override
  public final void onClick(View v) {
    // Kind 0 calls onCreate$lambda$16, 1 calls onCreate$lambda$18, 2 calls onCreate$lambda$19, and
    // every other value, such as 3, calls onCreate$lambda$17.
    switch (this.kind) {
      case 0:
        MineAutomotiveSoftwareScene.onCreate$lambda$16(this.binding, this.scene, v);
        break;
      case 1:
        MineAutomotiveSoftwareScene.onCreate$lambda$18(this.binding, this.scene, v);
        break;
      case 2:
        MineAutomotiveSoftwareScene.onCreate$lambda$19(this.binding, this.scene, v);
        break;
      default:
        MineAutomotiveSoftwareScene.onCreate$lambda$17(this.binding, this.scene, v);
        break;
    }
  }
}
