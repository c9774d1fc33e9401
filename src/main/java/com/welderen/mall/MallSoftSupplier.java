/*
 * Defers a MallSoftScene list request until invoked: kind 0 requests soft list data after loading,
 * any other kind requests it directly, and the result is returned.
 */
package com.welderen.mall;

import kotlin.jvm.functions.Function0;

public final class MallSoftSupplier implements Function0 {
    public final int kind;

    public final MallSoftScene scene;

    public MallSoftSupplier(MallSoftScene mallSoftScene, int i) {
        this.kind = i;
        this.scene = mallSoftScene;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MallSoftScene.requestSoftListDataAfterLoading(scene);
            default:
                return MallSoftScene.requestSoftListData(scene);
        }
    }
}
