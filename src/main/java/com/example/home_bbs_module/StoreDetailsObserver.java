/*
 * Observes LiveData for StoreDetailsScene and passes each emitted value on as an Object, together
 * with the scene. Type 0 goes to the primary handler, 1 to the secondary and any other type to the
 * tertiary one.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class StoreDetailsObserver implements Observer {
    public final int type;
    public final StoreDetailsScene scene;

    public StoreDetailsObserver(StoreDetailsScene storeDetailsScene, int i) {
        this.type = i;
        this.scene = storeDetailsScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                StoreDetailsScene.handlePrimaryChange(this.scene, obj);
                return;
            case 1:
                StoreDetailsScene.handleSecondaryChange(this.scene, obj);
                return;
            default:
                StoreDetailsScene.handleTertiaryChange(this.scene, obj);
                return;
        }
    }
}
