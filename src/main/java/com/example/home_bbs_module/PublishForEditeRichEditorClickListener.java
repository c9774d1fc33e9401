/*
 * Routes clicks to seven static handlers of PublishForEditeRichEditorScene by a mode fixed at
 * construction. It holds no scene, only the ScenePublishRichEidtor1Binding, so the handlers work
 * from the layout binding and the clicked view alone.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.evtavo.home_bbs.databinding.ScenePublishRichEidtor1Binding;

public final class PublishForEditeRichEditorClickListener implements View.OnClickListener { // 编辑动态 富文本

    /**
     * This binding is the only context passed to every click handler.
     */
    public final ScenePublishRichEidtor1Binding binding;
    public final int mode;

    public PublishForEditeRichEditorClickListener(ScenePublishRichEidtor1Binding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) { // 点击回调

        // Modes 0 to 5 map to the first six handlers in order; mode 6 and any value outside 0 to
        // 5, such as 12, run handleSeventhClick.
        switch (mode) {
            case 0:
                PublishForEditeRichEditorScene.handleFirstClick(binding, v);
                return;
            case 1:
                PublishForEditeRichEditorScene.handleSecondClick(binding, v);
                return;
            case 2:
                PublishForEditeRichEditorScene.handleThirdClick(binding, v);
                return;
            case 3:
                PublishForEditeRichEditorScene.handleFourthClick(binding, v);
                return;
            case 4:
                PublishForEditeRichEditorScene.handleFifthClick(binding, v);
                return;
            case 5:
                PublishForEditeRichEditorScene.handleSixthClick(binding, v);
                return;
            default:
                PublishForEditeRichEditorScene.handleSeventhClick(binding, v);
                return;
        }

    }

}
