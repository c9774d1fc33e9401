/*
 * Deferred navigation for TabMineScene as a Kotlin Function0: kind 0 pushes the my-device scene
 * and any other kind opens the shipping address page, invoke returning that static method's
 * result.
 */
package com.belrelix.welderen.df51.mine.scene;

import kotlin.jvm.functions.Function0;

public final class TabMineSupplier implements Function0 {
    public final int kind;
    public final TabMineScene scene;

    public TabMineSupplier(TabMineScene tabMineScene, int i) {
        this.kind = i;
        this.scene = tabMineScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TabMineScene.pushMyDeviceScene(this.scene);
            default:
                return TabMineScene.openShippingAddress(this.scene);
        }
    }
}
