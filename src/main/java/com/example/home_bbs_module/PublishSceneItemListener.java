/*
 * Handles both item-child clicks and item clicks for list adapters on the publish screen, passing
 * the scene, the layout binding and the event to PublishScene. There is no branch code: child
 * clicks always go to the related goods handler, and item clicks always go to the topic handler.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtavo.home_bbs.databinding.LayoutPublishBinding;

public final class PublishSceneItemListener implements OnItemChildClickListener, OnItemClickListener {
    public final PublishScene scene;
    public final LayoutPublishBinding binding;

    public PublishSceneItemListener(PublishScene publishScene, LayoutPublishBinding layoutPublishBinding) {
        this.scene = publishScene;
        this.binding = layoutPublishBinding;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, view and position pass through unchanged.
        PublishScene.onRelatedGoodsChildClick(this.scene, this.binding, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        PublishScene.onTopicItemClick(this.scene, this.binding, baseQuickAdapter, view, i);
    }
}
