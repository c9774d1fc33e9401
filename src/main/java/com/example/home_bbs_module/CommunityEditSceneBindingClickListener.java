/*
 * Forwards clicks to one of two CommunityEditScene handlers. It passes both the scene and a
 * LayoutCommunityEditBinding captured at construction, so the handlers can reach the layout's
 * views without looking them up.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.evtavo.home_bbs.databinding.LayoutCommunityEditBinding;

public final class CommunityEditSceneBindingClickListener implements View.OnClickListener { // 社区编辑

    public final CommunityEditScene scene;
    public final LayoutCommunityEditBinding binding;
    public final int mode;

    public CommunityEditSceneBindingClickListener(CommunityEditScene scene, LayoutCommunityEditBinding binding, int mode) {
        this.mode = mode;
        this.scene = scene;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) { // 点击

        // Only mode 0 reaches the first handler; any other mode runs the second.
        switch (mode) {
            case 0:
                CommunityEditScene.handleFirstBindingClick(scene, binding, v);
                return;
            default:
                CommunityEditScene.handleSecondBindingClick(scene, binding, v);
                return;
        }

    }

}
