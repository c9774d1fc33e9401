/*
 * Supplies parts of DynamicScene on demand as a no-argument Kotlin function: code 0 builds the
 * feed adapter, code 1 the guess-like adapter, and any other code the header view.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function0;

public final class DynamicSceneSupplier implements Function0 {
    public final int branch;
    public final DynamicScene scene;

    public DynamicSceneSupplier(DynamicScene dynamicScene, int i) {
        this.branch = i;
        this.scene = dynamicScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Each invoke calls the factory again; this class keeps no cached result.
                return DynamicScene.createDynamicAdapter(this.scene);
            case 1:
                return DynamicScene.createGuessLikeAdapter(this.scene);
            // Any code other than 0 or 1, for example 2, builds the header view.
            default:
                return DynamicScene.createHeaderView(this.scene);
        }
    }
}
