/*
 * Forwards clicks on the rich editor publish screen to PublishRichEditorScene: code 0 goes to the
 * editor focus handler, code 1 to add image, code 2 to category, and any other code to related
 * goods.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class PublishRichEditorClickListener implements View.OnClickListener {
    public final int branch;
    public final PublishRichEditorScene scene;

    public PublishRichEditorClickListener(PublishRichEditorScene publishRichEditorScene, int i) {
        this.branch = i;
        this.scene = publishRichEditorScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                // These handlers take the view first and the scene second, the reverse of most
                // dispatchers in this package.
                PublishRichEditorScene.onEditorFocusClick(view, this.scene);
                break;
            case 1:
                PublishRichEditorScene.onAddImageClick(view, this.scene);
                break;
            case 2:
                PublishRichEditorScene.onCategoryClick(view, this.scene);
                break;
            default:
                PublishRichEditorScene.onRelatedGoodsClick(view, this.scene);
                break;
        }
    }
}
