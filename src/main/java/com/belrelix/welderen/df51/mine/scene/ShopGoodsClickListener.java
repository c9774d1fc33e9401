package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.evtavo.baisc.api.download.bean.GoodsBean;

/**
 * Handles clicks on goods shown in the shop scene, capturing the goods item at construction so
 * each item view gets its own listener and its handler knows which item was tapped.
 */
public final class ShopGoodsClickListener implements View.OnClickListener {
    public final int kind;

    public final ShopScene scene;

    /**
     * Fixed when the listener is created, so if the view is later reused for another item, a new
     * listener must be set or clicks report the old item.
     */
    public final GoodsBean goods;

    public ShopGoodsClickListener(ShopScene scene, GoodsBean goods, int kind) {
        this.kind = kind;
        this.scene = scene;
        this.goods = goods;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 to 3 are matched exactly, and any other value calls onGoodsHotItemClick with the
        // same scene and goods.
        switch (this.kind) {
            case 0:
                ShopScene.onHotGoodsClick(this.scene, this.goods, view);
                break;
            case 1:
                ShopScene.onGoodsBuyClick(this.scene, this.goods, view);
                break;
            case 2:
                ShopScene.onGoodsTileClick(this.scene, this.goods, view);
                break;
            case 3:
                ShopScene.onGoodsRecommendClick(this.scene, this.goods, view);
                break;
            default:
                ShopScene.onGoodsHotItemClick(this.scene, this.goods, view);
        }
    }
}
