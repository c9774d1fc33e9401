/*
 * Click listener for HelpScene whose constructor kind picks the action: 0 opens feedback and any
 * other value opens help search, each static handler receiving the scene and the clicked view.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class HelpSceneClickListener implements View.OnClickListener {
    public final int kind;
    public final HelpScene scene;

    public HelpSceneClickListener(HelpScene helpScene, int i) {
        this.kind = i;
        this.scene = helpScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HelpScene.openFeedback(this.scene, view);
                return;
            default:
                HelpScene.openHelpSearch(this.scene, view);
                return;
        }
    }
}
