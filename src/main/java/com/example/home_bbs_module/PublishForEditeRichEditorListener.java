/*
 * Listens to a RichEditor for text changes and decoration state changes, forwarding each one with
 * the held binding to a PublishForEditeRichEditorScene handler.
 */
package com.example.home_bbs_module;

import com.example.home_bbs_module.richEditor.RichEditor;
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtor1Binding;

import java.util.List;

public final class PublishForEditeRichEditorListener implements RichEditor.OnTextChangeListener, RichEditor.OnDecorationStateListener { // 编辑动态 富文本

    public final ScenePublishRichEidtor1Binding binding;

    public PublishForEditeRichEditorListener(ScenePublishRichEidtor1Binding binding) {
        this.binding = binding;
    }

    @Override
    public void onTextChange(String text) {
        PublishForEditeRichEditorScene.handleTextChange(binding, text);
    }

    @Override
    public void onStateChangeListener(String text, List types) {
        // The types list arrives without an element type and is passed on to the handler as
        // received.
        PublishForEditeRichEditorScene.handleDecorationStateChange(binding, text, types);
    }

}
