/*
 * Routes a click to one of two static CommunityScene handlers. The branch code fixed at
 * construction picks the handler, and the held scene is passed as the first argument.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class CommunityClickListener implements View.OnClickListener {
    public final int branch;
    public final CommunityScene scene;

    public CommunityClickListener(CommunityScene communityScene, int i) {
        this.branch = i;
        this.scene = communityScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CommunityScene.onCreateCommunityClick(this.scene, view);
                break;
            // Any code other than 0, such as 1 or 5, lands here.
            default:
                CommunityScene.onMoreCommunityClick(this.scene, view);
                break;
        }
    }
}
