/*
 * Adapts BaseQuickAdapter item clicks and item child clicks to static handlers on
 * CommunityDynamicScene. It forwards the held scene with the adapter, clicked view and position
 * unchanged. One instance can be registered for both listener roles, since it implements both
 * interfaces.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class CommunityDynamicSceneItemListener implements OnItemClickListener, OnItemChildClickListener { // 社区动态

    /**
     * This scene is passed as the first argument to each handler; it is set once and never
     * reassigned.
     */
    public final CommunityDynamicScene scene;

    public CommunityDynamicSceneItemListener(CommunityDynamicScene scene) {
        this.scene = scene;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { // item点击回调
        // 点击回调
        CommunityDynamicScene.handleItemClick(scene, adapter, view, position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) { // item子View点击
        // 子View点击回调
        CommunityDynamicScene.handleItemChildClick(scene, adapter, view, position);
    }

}
