/*
 * Observes LiveData for a MentionScene and hands each value, untyped, to the scene's primary
 * handler when the type is 0, or to its secondary handler for any other type.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class MentionObserver implements Observer {
    public final int type;
    public final MentionScene scene;

    public MentionObserver(MentionScene mentionScene, int i) {
        this.type = i;
        this.scene = mentionScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MentionScene.handlePrimaryChange(this.scene, obj);
                return;
            default:
                MentionScene.handleSecondaryChange(this.scene, obj);
                return;
        }
    }
}
