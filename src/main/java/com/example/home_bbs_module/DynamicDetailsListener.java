/*
 * Bundles four library callbacks in one object bound to a DynamicDetailsScene: banner clicks and
 * the adapter's item, item-child and item long-click events. Each callback forwards its arguments
 * unchanged to a matching static handler on the scene. One instance can therefore be registered
 * with both the banner and a BaseQuickAdapter. It holds no state beyond the scene reference.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.evtavo.baisc.entity.BannerDataBean;
import com.youth.banner.listener.OnBannerListener;

public final class DynamicDetailsListener implements OnBannerListener, OnItemChildClickListener, OnItemLongClickListener, OnItemClickListener {
    public final DynamicDetailsScene scene;

    public DynamicDetailsListener(DynamicDetailsScene dynamicDetailsScene) {
        this.scene = dynamicDetailsScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DynamicDetailsScene.handleItemChildClick(this.scene, baseQuickAdapter, view, position);
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(Object data, int position) {
        // The banner hands its items over as Object. The cast assumes the banner was filled with
        // BannerDataBean items, and any other item type throws ClassCastException here.
        DynamicDetailsScene.handleBannerClick(this.scene, (BannerDataBean) data, position);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The scene's answer is returned as is and serves as the long click's consumed flag.
        return DynamicDetailsScene.handleItemLongClick(this.scene, baseQuickAdapter, view, position);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        DynamicDetailsScene.handleItemClick(this.scene, baseQuickAdapter, view, position);
    }
}
