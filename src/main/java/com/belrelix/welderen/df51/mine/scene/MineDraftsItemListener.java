package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Handles both whole-row clicks and child-view clicks on the drafts list, forwarding adapter, view
 * and position to the scene's static handlers.
 */
public final class MineDraftsItemListener implements OnItemClickListener, OnItemChildClickListener {
    /**
     * The only state; with no kind code, a single instance can be registered on the adapter for
     * both click types.
     */
    public final MineDraftsScene scene;

    public MineDraftsItemListener(MineDraftsScene scene) {
        this.scene = scene;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MineDraftsScene.onDraftChildClick(scene, adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MineDraftsScene.onDraftItemClick(scene, adapter, view, position);
    }
}
