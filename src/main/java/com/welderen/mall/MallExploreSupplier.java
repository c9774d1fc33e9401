/*
 * Defers one of four seckill item actions on a MallExploreScene until invoke is called, then
 * returns that action's result, with the captured list passed first.
 */
package com.welderen.mall;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class MallExploreSupplier implements Function0 {
    public final int kind;

    public final List list;
    public final MallExploreScene scene;

    public MallExploreSupplier(int i, MallExploreScene mallExploreScene, List list) {
        this.kind = i;
        this.list = list;
        this.scene = mallExploreScene;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 maps to the second item and kind 1 to the first, the reverse of the click
            // listener's order, so the two classes do not share tag meanings.
            case 0:
                return MallExploreScene.onSeckillItemTwoAction(list, scene);
            case 1:
                return MallExploreScene.onSeckillItemOneAction(list, scene);
            case 2:
                return MallExploreScene.onSeckillItemThreeAction(list, scene);
            default:
                return MallExploreScene.onSeckillItemFourAction(list, scene);
        }
    }
}
