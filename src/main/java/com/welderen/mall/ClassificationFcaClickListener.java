/*
 * Routes a view click to one of two static handlers on a ClassificationFcaScene, chosen by the
 * kind tag fixed at construction.
 */
package com.welderen.mall;

import android.view.View;

public final class ClassificationFcaClickListener implements View.OnClickListener {
    public final int kind;

    public final ClassificationFcaScene scene;

    public ClassificationFcaClickListener(ClassificationFcaScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ClassificationFcaScene.onFcaClick(scene, view);
                return;
            // Every kind other than 0, not only 1, falls through to the Renault handler.
            default:
                ClassificationFcaScene.onFcaRenaultClick(scene, view);
                return;
        }
    }
}
