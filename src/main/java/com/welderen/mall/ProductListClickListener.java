/*
 * Forwards clicks on the product list's four sort options to ProductListScene. Each handler
 * receives the stored scene, its layout binding and the clicked view, and the type chosen at
 * construction decides which sort handler runs.
 */
package com.welderen.mall;

import android.view.View;

import com.welderen.mall.databinding.LayoutProductListBinding;

public final class ProductListClickListener implements View.OnClickListener {

    // Selects which scene handler the click is forwarded to
    public final int type;

    public final ProductListScene scene;

    public final LayoutProductListBinding binding;

    public ProductListClickListener(ProductListScene productListScene, LayoutProductListBinding layoutProductListBinding, int type) {
        this.type = type;
        this.scene = productListScene;
        this.binding = layoutProductListBinding;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the comprehensive sort, 1 price and 2 sales; any other value, such as 3 or 7,
        // selects the new-product sort.
        switch (this.type) {
            case 0:
                ProductListScene.onComprehensiveSortClick(this.scene, this.binding, view);
                return;
            case 1:
                ProductListScene.onPriceSortClick(this.scene, this.binding, view);
                return;
            case 2:
                ProductListScene.onSalesSortClick(this.scene, this.binding, view);
                return;
            default:
                ProductListScene.onNewProductSortClick(this.scene, this.binding, view);
                return;
        }
    }
}
