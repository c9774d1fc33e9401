/*
 * Scene Creator that builds a child scene for one MainScene on call, with kind choosing among four
 * MainScene factory methods.
 */
package com.belrelix.welderen.hilt;

import com.bytedance.scene.group.Creator;

public final class SceneCreator implements Creator {

  public final int kind;

  public final MainScene scene;

  public SceneCreator(MainScene scene, int kind) {
    this.kind = kind;
    this.scene = scene;
  }

  @Override
  public final Object call() {
    // Values outside 0 to 2 all reach createHomeDiagScene.
    switch (kind) {
      case 0:
        return MainScene.createServiceScene(scene);
      case 1:
        return MainScene.createMineScene(scene);
      case 2:
        return MainScene.createHomeBbsScene(scene);
      default:
        return MainScene.createHomeDiagScene(scene);
    }
  }
}
