/*
 * Acts as the item-child-click, item-click, refresh and load-more listener for the dynamic feed in
 * one object, forwarding each event to a static DynamicScene handler. Only item-child clicks
 * consult the branch code; the other three callbacks ignore it, so they run the same handler
 * whatever code the instance was built with.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class DynamicListListener implements OnItemChildClickListener, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    public final int branch;
    public final DynamicScene scene;

    public DynamicListListener(DynamicScene dynamicScene, int i) {
        this.branch = i;
        this.scene = dynamicScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Code 0 sends child clicks to the guess-like user handler, and any other code sends them
        // to the feed item handler, so the instance set on each adapter needs the matching code.
        switch (this.branch) {
            case 0:
                DynamicScene.onGuessLikeUserChildClick(this.scene, baseQuickAdapter, view, i);
                break;
            default:
                DynamicScene.onDynamicItemChildClick(this.scene, baseQuickAdapter, view, i);
                break;
        }
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter, view and position are passed through unchanged, whatever the branch.
        DynamicScene.onDynamicItemClick(this.scene, baseQuickAdapter, view, i);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // Passes the RefreshLayout straight to the scene's load-more handler.
        DynamicScene.onListLoadMore(this.scene, refreshLayout);
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnRefreshListener
    public final void onRefresh(RefreshLayout refreshLayout) {
        // Passes the RefreshLayout straight to the scene's refresh handler.
        DynamicScene.onListRefresh(this.scene, refreshLayout);
    }
}
