/*
 * View click listener shared across several scenes. The target is cast according to mode and
 * passed with the clicked view to the matching static handler. Most modes expect a scene, but
 * modes 7 and 9 expect a search layout binding instead.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.evtavo.home_bbs.databinding.LayoutSearchBbsBinding;
import com.evtavo.home_bbs.databinding.LayoutSearchBbsDetailsBinding;

public final class SceneViewClickListener implements View.OnClickListener {

    /**
     * The target must match the type its mode expects, otherwise the cast fails only when a click
     * arrives.
     */
    public final Object target;
    public final int mode;

    public SceneViewClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) { // 点击回调

        switch (mode) {
            case 0:
                CommunityDynamicScene.handleViewClick((CommunityDynamicScene) target, v);
                return;
            case 1:
                CommunityTaskScene.handleViewClick((CommunityTaskScene) target, v);
                return;
            case 2:
                CreateCommunalScene.handleViewClick((CreateCommunalScene) target, v);
                return;
            case 3:
                DynamicScene.handleViewClick((DynamicScene) target, v);
                return;
            case 4:
                // The PublishForEditeScene and PublishScene handlers take the view first and the
                // target second, unlike the other branches.
                PublishForEditeScene.handleViewClick(v, (PublishForEditeScene) target);
                return;
            case 5:
                PublishScene.handleViewClick(v, (PublishScene) target);
                return;
            case 6:
                SearchBbsDetailsScene.handleViewClick((SearchBbsDetailsScene) target, v);
                return;
            case 7:
                // Mode 7 shares SearchBbsDetailsScene with mode 6 but needs its layout binding as
                // the target instead of the scene.
                SearchBbsDetailsScene.handleBindingClick((LayoutSearchBbsDetailsBinding) target, v);
                return;
            case 8:
                SearchBbsScene.handleViewClick((SearchBbsScene) target, v);
                return;
            default:
                // Mode 9 and any other value outside 0 to 8 land here and need a
                // LayoutSearchBbsBinding target.
                SearchBbsScene.handleBindingClick((LayoutSearchBbsBinding) target, v);
                return;
        }

    }

}
