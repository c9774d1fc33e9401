/*
 * Dispatches a view click to one of five CommunityEditScene handlers by a mode fixed at
 * construction. This lets a single listener class stand in for five separate click callbacks on
 * the same scene.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class CommunityEditSceneClickListener implements View.OnClickListener { // 社区编辑

    public final CommunityEditScene scene;
    public final int mode;

    public CommunityEditSceneClickListener(CommunityEditScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final void onClick(View v) { // 点击

        // Modes 0 to 3 map one-to-one to the first four handlers; mode 4 and any other value, such
        // as -1 or 9, run handleFifthClick.
        switch (mode) {
            case 0:
                CommunityEditScene.handleFirstClick(scene, v);
                return;
            case 1:
                CommunityEditScene.handleSecondClick(scene, v);
                return;
            case 2:
                CommunityEditScene.handleThirdClick(scene, v);
                return;
            case 3:
                CommunityEditScene.handleFourthClick(scene, v);
                return;
            default:
                CommunityEditScene.handleFifthClick(scene, v);
                return;
        }

    }

}
