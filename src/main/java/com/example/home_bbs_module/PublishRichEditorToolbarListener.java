/*
 * Turns formatting toolbar clicks into PublishRichEditorScene calls with the editor binding. Codes
 * 0 to 4 map to bold, italic, underline, strikethrough and heading, and the default maps to list.
 * Each toolbar button needs its own instance with its own code, because the clicked view is passed
 * on but not used here to choose the action.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.evtavo.home_bbs.databinding.ScenePublishRichEidtorBinding;

public final class PublishRichEditorToolbarListener implements View.OnClickListener {
    public final int branch;
    public final ScenePublishRichEidtorBinding binding;

    public PublishRichEditorToolbarListener(ScenePublishRichEidtorBinding scenePublishRichEidtorBinding, int i) {
        this.branch = i;
        this.binding = scenePublishRichEidtorBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                PublishRichEditorScene.onBoldClick(this.binding, view);
                break;
            case 1:
                PublishRichEditorScene.onItalicClick(this.binding, view);
                break;
            case 2:
                PublishRichEditorScene.onUnderlineClick(this.binding, view);
                break;
            case 3:
                PublishRichEditorScene.onStrikeThroughClick(this.binding, view);
                break;
            case 4:
                PublishRichEditorScene.onHeadingClick(this.binding, view);
                break;
            // Codes past 4, for example 5, reach the list handler.
            default:
                PublishRichEditorScene.onListClick(this.binding, view);
                break;
        }
    }
}
