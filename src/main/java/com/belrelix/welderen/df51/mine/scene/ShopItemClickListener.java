/*
 * Passes each item selection from an adapter view, with its position and row id, to
 * ShopScene.onVinItemSelected together with the stored scene and the shop layout binding.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;
import android.widget.AdapterView;

import com.belrelix.welderen.df51.mine.databinding.LayoutShopBinding;

public final class ShopItemClickListener implements AdapterView.OnItemClickListener {
    public final ShopScene shop;
    public final LayoutShopBinding binding;

    /**
     * The binding comes before the scene here, while onVinItemSelected takes the scene first.
     */
    public ShopItemClickListener(LayoutShopBinding binding, ShopScene shop) {
        this.shop = shop;
        this.binding = binding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ShopScene.onVinItemSelected(this.shop, this.binding, adapterView, view, i, j);
    }
}
