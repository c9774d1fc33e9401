/*
 * Observes changing values and hands each new value, untyped, to one of three
 * CommunityDynamicScene handlers picked by a fixed mode, so one class serves three observers.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class CommunityDynamicSceneObserver implements Observer { // 社区动态

    public final CommunityDynamicScene scene;
    public final int mode;

    public CommunityDynamicSceneObserver(CommunityDynamicScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final void onChanged(Object p1) {
        // Modes 0 and 1 pick the first two handlers; mode 2 and every other value reach the third.
        switch (mode) {
            case 0:
                CommunityDynamicScene.handleFirstDataChanged(scene, p1);
                return;
            case 1:
                CommunityDynamicScene.handleSecondDataChanged(scene, p1);
                return;
            default:
                CommunityDynamicScene.handleThirdDataChanged(scene, p1);
                return;
        }

    }

}
