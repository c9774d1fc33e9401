// Stand-in for the bytedance Scene library (com.bytedance.scene): an activity that hosts a NavigationScene.
package com.bytedance.scene.ui;

import com.bytedance.scene.navigation.NavigationScene;

public interface SceneNavigationContainer {
    NavigationScene getNavigationScene();

    int getThemeId();

    boolean isVisible();
}
