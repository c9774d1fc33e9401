/*
 * Observer that passes each changed value, together with the held scene, to one of two
 * NewFollowersScene handlers chosen by mode.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class NewFollowersSceneObserver implements Observer { // 新增关注

    public final NewFollowersScene scene;
    public final int mode;

    public NewFollowersSceneObserver(NewFollowersScene scene, int mode) {
        this.scene = scene;
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object p1) {

        // Mode 0 goes to the first handler, and anything else goes to the second.
        switch (mode) {
            case 0:
                NewFollowersScene.handleFirstDataChanged(scene, p1);
                return;
            default:
                NewFollowersScene.handleSecondDataChanged(scene, p1);
                return;
        }

    }

}
