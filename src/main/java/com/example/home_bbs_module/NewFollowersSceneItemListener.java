/*
 * Adapts item clicks and item child clicks from a BaseQuickAdapter list to NewFollowersScene
 * handlers, forwarding the held scene, adapter, view and position as received. One instance can
 * serve as both listeners.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class NewFollowersSceneItemListener implements OnItemClickListener, OnItemChildClickListener { // 新增关注

    /**
     * This scene is handed to every handler call; it is final, so it stays bound to the scene it
     * was created with.
     */
    public final NewFollowersScene scene;

    public NewFollowersSceneItemListener(NewFollowersScene scene) {
        this.scene = scene;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { // item点击回调
        // 点击回调
        NewFollowersScene.handleItemClick(scene, adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { // item子view点击回调
        // 子View点击回调
        NewFollowersScene.handleItemChildClick(scene, adapter, view, position);
    }

}
