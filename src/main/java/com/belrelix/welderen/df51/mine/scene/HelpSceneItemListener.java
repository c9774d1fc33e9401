/*
 * Item click listener for HelpScene lists built on BaseQuickAdapter's OnItemClickListener: it
 * forwards the adapter, clicked view and position unchanged to onManualClick for kind 0 or
 * onFaqClick otherwise, so the handler itself does the lookup by position.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class HelpSceneItemListener implements OnItemClickListener {
    public final int kind;
    public final HelpScene scene;

    public HelpSceneItemListener(HelpScene helpScene, int i) {
        this.kind = i;
        this.scene = helpScene;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                HelpScene.onManualClick(this.scene, baseQuickAdapter, view, i);
                return;
            default:
                HelpScene.onFaqClick(this.scene, baseQuickAdapter, view, i);
                return;
        }
    }
}
