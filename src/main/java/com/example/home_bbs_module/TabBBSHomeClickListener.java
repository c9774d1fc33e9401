/*
 * Routes clicks to TabBBSHomeScene. It uses the primary static handler when the type fixed at
 * construction is 0 and the secondary one for any other value, and both receive the scene and the
 * view.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class TabBBSHomeClickListener implements View.OnClickListener {
    public final int type;
    public final TabBBSHomeScene scene;

    public TabBBSHomeClickListener(TabBBSHomeScene tabBBSHomeScene, int i) {
        this.type = i;
        this.scene = tabBBSHomeScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                TabBBSHomeScene.handlePrimaryClick(this.scene, view);
                return;
            default:
                TabBBSHomeScene.handleSecondaryClick(this.scene, view);
                return;
        }
    }
}
