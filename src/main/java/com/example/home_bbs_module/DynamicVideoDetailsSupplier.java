/*
 * Supplies objects on demand for two different scenes, holding the scene as MvvmScene and casting
 * it by branch. Codes 0 and 1 need a DynamicVideoDetailsScene, for its comment adapter and share
 * dialog; any other code needs a TabBBSHomeScene, for its tab scenes.
 */
package com.example.home_bbs_module;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import kotlin.jvm.functions.Function0;

public final class DynamicVideoDetailsSupplier implements Function0 {
    public final int branch;
    public final MvvmScene scene;

    public DynamicVideoDetailsSupplier(MvvmScene mvvmScene, int i) {
        this.branch = i;
        this.scene = mvvmScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return DynamicVideoDetailsScene.createCommentAdapter((DynamicVideoDetailsScene) this.scene);
            case 1:
                return DynamicVideoDetailsScene.createShareDialog((DynamicVideoDetailsScene) this.scene);
            default:
                // A scene of the wrong type throws ClassCastException on invoke.
                return TabBBSHomeScene.createTabScenes((TabBBSHomeScene) this.scene);
        }
    }
}
