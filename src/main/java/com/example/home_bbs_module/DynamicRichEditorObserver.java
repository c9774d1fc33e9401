/*
 * Forwards observed values to DynamicRichEditorDetailsScene: code 0 goes to the data result
 * handler, and any other code goes to the block state handler.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class DynamicRichEditorObserver implements Observer {
    public final int branch;
    public final DynamicRichEditorDetailsScene scene;

    public DynamicRichEditorObserver(DynamicRichEditorDetailsScene dynamicRichEditorDetailsScene, int i) {
        this.branch = i;
        this.scene = dynamicRichEditorDetailsScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0:
                // Values are passed uncast, so any type check happens only inside the handlers.
                DynamicRichEditorDetailsScene.onDataResult(this.scene, value);
                break;
            default:
                DynamicRichEditorDetailsScene.onBlockStateResult(this.scene, value);
                break;
        }
    }
}
