/*
 * Listens to a RichEditor for both text changes and decoration state changes, forwarding each with
 * the publish binding to PublishRichEditorScene. It holds only the binding, so neither handler
 * receives a scene.
 */
package com.example.home_bbs_module;

import com.example.home_bbs_module.richEditor.RichEditor;
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtorBinding;

import java.util.List;

public final class RichEditorChangeListener implements RichEditor.OnTextChangeListener, RichEditor.OnDecorationStateListener {
    public final ScenePublishRichEidtorBinding binding;

    public RichEditorChangeListener(ScenePublishRichEidtorBinding scenePublishRichEidtorBinding) {
        this.binding = scenePublishRichEidtorBinding;
    }

    @Override // com.example.home_bbs_module.richEditor.RichEditor.OnDecorationStateListener
    public final void onStateChangeListener(String str, List list) {
        // The state string and list reach the handler as given.
        PublishRichEditorScene.onDecorationStateChanged(this.binding, str, list);
    }

    @Override // com.example.home_bbs_module.richEditor.RichEditor.OnTextChangeListener
    public final void onTextChange(String str) {
        PublishRichEditorScene.onRichTextChanged(this.binding, str);
    }
}
