/*
 * Collects three BaseQuickAdapter callbacks for a SearchUsersScene in one object: load-more
 * requests, taps on a row and taps on a child view inside a row. Each forwards its arguments,
 * including the adapter and position, to a matching static handler on the scene. One instance can
 * therefore be registered for all three events.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SearchUsersListener implements OnLoadMoreListener, OnItemClickListener, OnItemChildClickListener {
    public final SearchUsersScene scene;

    public SearchUsersListener(SearchUsersScene searchUsersScene) {
        this.scene = searchUsersScene;
    }

    @Override // com.chad.library.adapter.base.listener.OnLoadMoreListener
    public final void onLoadMore() {
        // Load-more carries no arguments, so only the scene is passed on.
        SearchUsersScene.handleLoadMore(this.scene);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchUsersScene.handleItemClick(this.scene, baseQuickAdapter, view, i);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemChildClickListener
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SearchUsersScene.handleItemChildClick(this.scene, baseQuickAdapter, view, i);
    }
}
