/*
 * Forwards BaseQuickAdapter item clicks and item child clicks to MentionScene static handlers,
 * passing the held scene with the adapter, clicked view and position. Implementing both interfaces
 * lets one instance be registered for both events.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MentionSceneItemClickListener implements OnItemClickListener, OnItemChildClickListener { // 提及

    public final MentionScene scene;

    public MentionSceneItemClickListener(MentionScene scene) {
        this.scene = scene;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { // 点击
        // 点击回调
        MentionScene.handleItemClick(scene, adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { // 子View点击
        // 子View点击回调
        MentionScene.handleItemChildClick(scene, adapter, view, position);
    }

}
