/*
 * Observes LiveData for DynamicDetailsScene. The type fixed at construction sends each emitted
 * value either to the scene's more-action handler (type 0) or to its block handler (any other
 * type).
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class DynamicDetailsObserver implements Observer {
    public final int type;
    public final DynamicDetailsScene scene;

    public DynamicDetailsObserver(DynamicDetailsScene dynamicDetailsScene, int i) {
        this.type = i;
        this.scene = dynamicDetailsScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Values are passed on untyped, as Object, with no null check here.
        switch (this.type) {
            case 0:
                DynamicDetailsScene.handleMoreActionEvent(this.scene, obj);
                return;
            default:
                DynamicDetailsScene dynamicDetailsScene = this.scene;
                DynamicDetailsScene.handleBlockEvent(dynamicDetailsScene, obj);
                return;
        }
    }
}
