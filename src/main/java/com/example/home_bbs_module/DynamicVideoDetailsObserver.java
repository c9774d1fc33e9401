/*
 * Observes video detail data: code 0 passes details results and any other code passes comment
 * results to DynamicVideoDetailsScene, uncast.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class DynamicVideoDetailsObserver implements Observer {
    public final int branch;
    /**
     * Set once, this decides which stream the observer serves for its whole life.
     */
    public final DynamicVideoDetailsScene scene;

    public DynamicVideoDetailsObserver(DynamicVideoDetailsScene dynamicVideoDetailsScene, int i) {
        this.branch = i;
        this.scene = dynamicVideoDetailsScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0:
                DynamicVideoDetailsScene.onDetailsResult(this.scene, value);
                break;
            default:
                DynamicVideoDetailsScene.onCommentsResult(this.scene, value);
                break;
        }
    }
}
