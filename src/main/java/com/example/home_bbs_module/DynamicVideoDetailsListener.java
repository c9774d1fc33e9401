/*
 * Joins two BaseQuickAdapter callbacks for a DynamicVideoDetailsScene, loading the next page and
 * long-pressing an item, so one instance can serve as both listeners. Each call forwards straight
 * to a static handler on the scene.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class DynamicVideoDetailsListener implements OnLoadMoreListener, OnItemLongClickListener {
    public final DynamicVideoDetailsScene scene;

    public DynamicVideoDetailsListener(DynamicVideoDetailsScene dynamicVideoDetailsScene) {
        this.scene = dynamicVideoDetailsScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        DynamicVideoDetailsScene.handleLoadMore(this.scene);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
    public final boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Returns the scene's result unchanged as the long-click consumed flag.
        return DynamicVideoDetailsScene.handleItemLongClick(this.scene, baseQuickAdapter, view, i);
    }
}
