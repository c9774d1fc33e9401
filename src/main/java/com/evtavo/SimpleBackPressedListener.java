/*
 * Answers a back press with one of two static calls, chosen by the kind fixed at construction.
 */
package com.evtavo;

import com.bytedance.scene.navigation.OnBackPressedListener;

public final class SimpleBackPressedListener implements OnBackPressedListener{
    public final int kind;

    public SimpleBackPressedListener(int i) {
        this.kind = i;
    }

    @Override
    public final boolean onBackPressed() {
        switch(this.kind) {
            case 0:
                return DiagMainScene.consumeBack();
            // Any kind except 0 takes this path.
            default:
                return MainScene.isAlwaysTrue();
        }
    }
}
