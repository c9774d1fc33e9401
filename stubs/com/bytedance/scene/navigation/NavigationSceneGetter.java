// Stand-in for the bytedance Scene library (com.bytedance.scene): the NavigationScene a scene lives in.
package com.bytedance.scene.navigation;

import com.bytedance.scene.Scene;

public final class NavigationSceneGetter {
    private NavigationSceneGetter() {
    }

    public static NavigationScene getNavigationScene(Scene scene) {
        return scene.getNavigationScene();
    }

    public static NavigationScene requireNavigationScene(Scene scene) {
        return scene.requireNavigationScene();
    }
}
