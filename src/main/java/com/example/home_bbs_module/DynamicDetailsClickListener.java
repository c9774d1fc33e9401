/*
 * Routes clicks from any view it is set on to one of two static handlers of DynamicDetailsScene.
 * The handler is picked by the type fixed at construction, and the scene and the clicked view are
 * passed along.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class DynamicDetailsClickListener implements View.OnClickListener {
    public final int type;
    public final DynamicDetailsScene scene;

    public DynamicDetailsClickListener(DynamicDetailsScene dynamicDetailsScene, int type) {
        this.type = type;
        this.scene = dynamicDetailsScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Type 0 picks the primary handler, and every other value, not only 1, picks the secondary
        // one.
        switch (this.type) {
            case 0:
                DynamicDetailsScene.handlePrimaryClick(this.scene, view);
                return;
            default:
                DynamicDetailsScene.handleSecondaryClick(this.scene, view);
                return;
        }
    }
}
