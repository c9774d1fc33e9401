/*
 * Exposes four OemAddOnDetailScene helpers as a no-argument Kotlin function, calling the one
 * chosen by type with the scene and returning its result.
 */
package com.belrelix.welderen.df51.mine.scene;

import kotlin.jvm.functions.Function0;

public final class OemAddOnDetailAction implements Function0 {

  public final int type;
  public final OemAddOnDetailScene scene;

  public OemAddOnDetailAction(OemAddOnDetailScene oemAddOnDetailScene, int type) {
    this.type = type;
    this.scene = oemAddOnDetailScene;
  }

  @Override
  public final Object invoke() {
    switch (this.type) {
      case 0:
        return OemAddOnDetailScene.onResume$lambda$9(this.scene);
      case 1:
        return OemAddOnDetailScene.refreshOemAddOnState$lambda$27(this.scene);
      case 2:
        return OemAddOnDetailScene.downloadEditionOta$lambda$19(this.scene);
      // Type 3 and every value outside 0 to 2 call deleteCurrentEdition$lambda$22.
      default:
        return OemAddOnDetailScene.deleteCurrentEdition$lambda$22(this.scene);
    }
  }
}
