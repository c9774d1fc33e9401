/*
 * Forwards a click on one of four seckill item views to the matching MallExploreScene handler,
 * passing along the list captured at construction. The kind tag picks the handler, with 0 to 2
 * selecting the first three items.
 */
package com.welderen.mall;

import android.view.View;

import java.util.List;

public final class MallExploreClickListener implements View.OnClickListener {
    public final int kind;

    public final List list;
    public final MallExploreScene scene;

    public MallExploreClickListener(int i, MallExploreScene mallExploreScene, List list) {
        this.kind = i;
        this.scene = mallExploreScene;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MallExploreScene.onSeckillItemOneClick(scene, list, view);
                return;
            case 1:
                MallExploreScene.onSeckillItemTwoClick(scene, list, view);
                return;
            case 2:
                MallExploreScene.onSeckillItemThreeClick(scene, list, view);
                return;
            // Kind 3 and every other unlisted value, negatives included, reach the fourth item's
            // handler.
            default:
                MallExploreScene.onSeckillItemFourClick(scene, list, view);
                return;
        }
    }
}
