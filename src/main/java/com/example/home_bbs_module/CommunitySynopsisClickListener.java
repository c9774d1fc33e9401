/*
 * Sends clicks on the community synopsis screen to the edit handler for code 0, or to the back
 * handler for any other code, on CommunitySynopsisScene.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class CommunitySynopsisClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, this code chooses the handler for every click the instance receives.
     */
    public final int branch;
    public final CommunitySynopsisScene scene;

    public CommunitySynopsisClickListener(CommunitySynopsisScene communitySynopsisScene, int i) {
        this.branch = i;
        this.scene = communitySynopsisScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                CommunitySynopsisScene.onEditSynopsisClick(this.scene, view);
                break;
            default:
                CommunitySynopsisScene.onBackClick(this.scene, view);
                break;
        }
    }
}
