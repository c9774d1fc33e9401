/*
 * Observes two data streams for DynamicScene: code 0 delivers feed list updates and any other code
 * delivers guess-like user updates. Each value is passed on uncast.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class DynamicObserver implements Observer {
    public final int branch;
    public final DynamicScene scene;

    public DynamicObserver(DynamicScene dynamicScene, int i) {
        this.branch = i;
        this.scene = dynamicScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0:
                DynamicScene.onDynamicListChanged(this.scene, value);
                break;
            default:
                DynamicScene.onGuessLikeUsersChanged(this.scene, value);
                break;
        }
    }
}
