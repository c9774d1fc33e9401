/*
 * Turns a list item click into a call on CountrySelectScene: branch 0 goes to the continent
 * handler and any other branch to the country handler, with the adapter, view and position passed
 * through unchanged.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CountrySelectItemClickListener implements OnItemClickListener {
    public final int branch;
    public final CountrySelectScene scene;

    public CountrySelectItemClickListener(CountrySelectScene countrySelectScene, int i) {
        this.branch = i;
        this.scene = countrySelectScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only 0 is tested, so every non-zero value, not just 1, routes to the country handler.
        switch (this.branch) {
            case 0:
                CountrySelectScene.onContinentClick(this.scene, baseQuickAdapter, view, i);
                return;
            default:
                CountrySelectScene.onCountryClick(this.scene, baseQuickAdapter, view, i);
                return;
        }
    }
}
