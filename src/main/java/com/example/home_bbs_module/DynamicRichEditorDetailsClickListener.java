/*
 * Click listener that forwards the clicked view, along with the scene it was built for, to one of
 * two DynamicRichEditorDetailsScene handlers chosen by the mode passed in.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class DynamicRichEditorDetailsClickListener implements View.OnClickListener { // 动态富文本详情

    public final DynamicRichEditorDetailsScene scene;
    public final int mode;

    public DynamicRichEditorDetailsClickListener(DynamicRichEditorDetailsScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final void onClick(View v) { // 点击回调

        // Any mode other than 0 falls through to handleSecondClick.
        switch (mode) {
            case 0:
                DynamicRichEditorDetailsScene.handleFirstClick(scene, v);
                return;
            default:
                DynamicRichEditorDetailsScene.handleSecondClick(scene, v);
                return;
        }

    }

}
