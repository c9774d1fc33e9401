/*
 * Forwards item clicks and item child clicks from a BaseQuickAdapter list to PublishForEditeScene
 * handlers. It supplies both the scene and its LayoutPublishForEditBinding alongside the adapter,
 * view and position.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtavo.home_bbs.databinding.LayoutPublishForEditBinding;

public final class PublishForEditeSceneItemListener implements OnItemClickListener, OnItemChildClickListener { // 编辑动态

    public final PublishForEditeScene scene;
    /**
     * This binding is handed to each handler together with the scene, so the handlers can reach
     * the edit layout's views directly.
     */
    public final LayoutPublishForEditBinding binding;

    public PublishForEditeSceneItemListener(PublishForEditeScene scene, LayoutPublishForEditBinding binding) {
        this.scene = scene;
        this.binding = binding;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { // item点击回调
        // 点击回调
        PublishForEditeScene.handleItemClick(scene, binding, adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { // item子View点击回调
        // 子View被点击回调
        PublishForEditeScene.handleItemChildClick(scene, binding, adapter, view, position);
    }

}
