package com.belrelix.welderen.df51.mine.scene;

import kotlin.jvm.functions.Function0;

/**
 * Acts as a no-argument Kotlin function that either loads or reloads software details on the shop
 * scene, chosen by kind.
 */
public final class ShopSceneSupplier implements Function0 {
    public final int kind;

    public final ShopScene scene;

    public ShopSceneSupplier(ShopScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        Object result;
        // Kind 0 loads; every other value reloads, and the handler's result is returned as is.
        switch (this.kind) {
            case 0:
                result = ShopScene.loadSoftDetail(this.scene);
                break;
            default:
                result = ShopScene.reloadSoftDetail(this.scene);
        }
        return result;
    }
}
