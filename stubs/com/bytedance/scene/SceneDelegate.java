// Stand-in for the bytedance Scene library (com.bytedance.scene): what NavigationSceneUtility hands the activity.
package com.bytedance.scene;

import com.bytedance.scene.navigation.NavigationScene;

public interface SceneDelegate {
    boolean onBackPressed();

    NavigationScene getNavigationScene();
}
