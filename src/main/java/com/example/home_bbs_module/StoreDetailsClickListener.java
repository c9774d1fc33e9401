/*
 * Routes clicks to StoreDetailsScene through one of three static handlers, picked by the type
 * fixed at construction: 0 goes to the primary handler, 1 to the secondary and any other value to
 * the tertiary. Each handler receives the scene and the clicked view.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class StoreDetailsClickListener implements View.OnClickListener {
    public final int type;
    public final StoreDetailsScene scene;

    public StoreDetailsClickListener(StoreDetailsScene storeDetailsScene, int i) {
        this.type = i;
        this.scene = storeDetailsScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                StoreDetailsScene.handlePrimaryClick(this.scene, view);
                return;
            case 1:
                StoreDetailsScene.handleSecondaryClick(this.scene, view);
                return;
            default:
                StoreDetailsScene.handleTertiaryClick(this.scene, view);
                return;
        }
    }
}
