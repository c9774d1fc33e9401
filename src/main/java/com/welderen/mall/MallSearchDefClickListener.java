/*
 * Sends a click to MallSearchDefScene along with the search layout binding captured at
 * construction: kind 0 runs the search handler, and any other kind clears the history.
 */
package com.welderen.mall;

import android.view.View;

import com.welderen.mall.databinding.LayoutDefSearchBinding;

public final class MallSearchDefClickListener implements View.OnClickListener {
    public final int kind;

    /**
     * Passed unchanged to whichever handler kind selects.
     */
    public final LayoutDefSearchBinding binding;

    public final MallSearchDefScene scene;

    public MallSearchDefClickListener(MallSearchDefScene mallSearchDefScene, LayoutDefSearchBinding layoutDefSearchBinding, int i) {
        this.kind = i;
        this.scene = mallSearchDefScene;
        this.binding = layoutDefSearchBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MallSearchDefScene.onSearchClick(scene, binding, view);
                return;
            default:
                MallSearchDefScene.onClearHistoryClick(scene, binding, view);
                return;
        }
    }
}
