/*
 * Routes a back press to one of three handlers picked by the constructor's kind. The stored
 * GroupScene is cast to the class that handler needs, so a mismatched pair throws
 * ClassCastException.
 */
package com.evtavo;

import com.bytedance.scene.group.GroupScene;
import com.bytedance.scene.navigation.OnBackPressedListener;
import com.evtavo.baisc.base.core.scene.BaseScene;

public final class SceneBackPressedListener implements OnBackPressedListener {
    public final int kind;
    public final GroupScene scene;

    public SceneBackPressedListener(GroupScene groupScene, int i) {
        this.kind = i;
        this.scene = groupScene;
    }

    @Override
    public final boolean onBackPressed() {
        switch(this.kind) {
            case 0:
                return DiagMainScene.handleBackPressed((DiagMainScene)this.scene);
            case 1:
                return BaseScene.handleBackPressed((BaseScene)this.scene);
            // Kinds other than 0 and 1 fall here.
            default:
                return ((com.evtavo.diagnosebase.basic.ui.BaseScene) this.scene).onKeyBack();
        }
    }
}
