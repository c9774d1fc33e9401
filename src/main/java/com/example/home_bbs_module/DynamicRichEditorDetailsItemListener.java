/*
 * Bundles four adapter and banner callbacks for DynamicRichEditorDetailsScene into one object:
 * item clicks, item child clicks and item long presses from BaseQuickAdapter, plus banner clicks.
 * Each callback forwards to a static handler with the held scene, so the same instance can be set
 * on a list adapter and on a banner.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.evtavo.baisc.entity.BannerDataBean;
import com.youth.banner.listener.OnBannerListener;

public final class DynamicRichEditorDetailsItemListener implements OnItemChildClickListener, OnItemLongClickListener, OnItemClickListener, OnBannerListener { // 动态详情

    public final DynamicRichEditorDetailsScene scene;

    public DynamicRichEditorDetailsItemListener(DynamicRichEditorDetailsScene scene) {
        this.scene = scene;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { // 子View被点击回调
        DynamicRichEditorDetailsScene.handleItemChildClick(scene, adapter, view, position);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) { // item长按回调
        // The handler's boolean is returned to the adapter unchanged, so the handler alone decides
        // whether the long press counts as handled.
        return DynamicRichEditorDetailsScene.handleItemLongClick(scene, adapter, view, position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { // item点击
        DynamicRichEditorDetailsScene.handleItemClick(scene, adapter, view, position);
    }

    @Override
    public void OnBannerClick(Object data, int position) { // banner点击回调
        // The banner supplies its data as Object, which is cast to BannerDataBean here; a banner
        // bound to any other data type would throw ClassCastException on click.
        DynamicRichEditorDetailsScene.handleBannerClick(scene, (BannerDataBean) data, position);
    }

}
