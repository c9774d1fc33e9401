/*
 * Routes BaseQuickAdapter item clicks on the replacement parts screen to one of two
 * ReplacementPartsScene handlers. Each handler receives the stored scene with the adapter, the
 * clicked view and the position.
 */
package com.welderen.mall;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class ReplacementPartsItemClickListener implements OnItemClickListener {

    // Selects which scene handler the click is forwarded to
    public final int type;

    public final ReplacementPartsScene scene;

    public ReplacementPartsItemClickListener(ReplacementPartsScene replacementPartsScene, int type) {
        this.type = type;
        this.scene = replacementPartsScene;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Type 0 is the goods list; every other value, 1 included, goes to the band handler.
        switch (this.type) {
            case 0:
                ReplacementPartsScene.onGoodsItemClick(this.scene, baseQuickAdapter, view, position);
                return;
            default:
                ReplacementPartsScene.onBandItemClick(this.scene, baseQuickAdapter, view, position);
                return;
        }
    }
}
