/*
 * Routes a view click to one of two static handlers on CommunityAssessmentScene. The handler is
 * chosen by the mode given at construction, and the held scene is passed along so the handler can
 * act on it.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class CommunityAssessmentSceneClickListener implements View.OnClickListener { // 社区评估

    public final CommunityAssessmentScene scene;
    public final int mode;

    public CommunityAssessmentSceneClickListener(CommunityAssessmentScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final void onClick(View v) { // 点击

        // Only mode 0 selects the first handler. Any other value, including negative ones, falls
        // to the second, so mode 1 and mode 7 both run handleSecondClick.
        switch (mode) {
            case 0:
                CommunityAssessmentScene.handleFirstClick(scene, v);
                return;
            default:
                CommunityAssessmentScene.handleSecondClick(scene, v);
                return;
        }

    }

}
