/*
 * Function0 that keeps its scene as MvvmScene and casts it by kind: 0 to MineMaintenanceScene to
 * request a data load, 1 to MyDeviceScene to dismiss searching on connect, and any other value to
 * OemAddOnScene to refresh its RecyclerView.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import kotlin.jvm.functions.Function0;

public final class SceneSupplier implements Function0 {
    public final int kind;
    public final MvvmScene scene;

    public SceneSupplier(MvvmScene mvvmScene, int i) {
        this.kind = i;
        this.scene = mvvmScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MineMaintenanceScene.requestDataLoad((MineMaintenanceScene) this.scene);
            case 1:
                return MyDeviceScene.dismissSearchingOnConnect((MyDeviceScene) this.scene);
            default:
                return OemAddOnScene.refreshRecyclerView((OemAddOnScene) this.scene);
        }
    }
}
