/*
 * Lets one object serve as both the item click listener and the item child click listener of a
 * BaseQuickAdapter on the product list. It forwards the adapter, view and position, along with the
 * stored scene, to the matching ProductListScene handler.
 */
package com.welderen.mall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ProductListItemClickListener implements OnItemChildClickListener, OnItemClickListener {
    public final ProductListScene scene;

    public ProductListItemClickListener(ProductListScene productListScene) {
        this.scene = productListScene;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Clicks on views inside a row go to a different handler from clicks on the row itself.
        ProductListScene.onGoodsChildClick(this.scene, baseQuickAdapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ProductListScene.onGoodsItemClick(this.scene, baseQuickAdapter, view, position);
    }
}
