/*
 * Routes clicks to DynamicVideoDetailsScene. The type fixed at construction picks the primary
 * handler for 0 or the secondary handler for every other value, and both receive the scene and the
 * clicked view.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class DynamicVideoDetailsClickListener implements View.OnClickListener {
    public final int type;
    public final DynamicVideoDetailsScene scene;

    public DynamicVideoDetailsClickListener(DynamicVideoDetailsScene dynamicVideoDetailsScene, int i) {
        this.type = i;
        this.scene = dynamicVideoDetailsScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                DynamicVideoDetailsScene.handlePrimaryClick(this.scene, view);
                return;
            default:
                DynamicVideoDetailsScene.handleSecondaryClick(this.scene, view);
                return;
        }
    }
}
