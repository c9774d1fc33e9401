/*
 * Global layout callback shared by several scenes. On each layout pass it calls the
 * handleGlobalLayout of the scene type picked by mode, passing the watched view and the scene cast
 * to that type. The scene must match the mode, for example mode 2 needs a PublishRichEditorScene,
 * or the cast throws.
 */
package com.example.home_bbs_module;

import android.view.View;
import android.view.ViewTreeObserver;

import com.evtavo.baisc.base.core.scene.BaseScene;
import com.evtavo.baisc.x5web.GptWebScene;
import com.evtavo.baisc.x5web.X5WebScene;

public final class SceneGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener { // 基础场景

    public final View view;
    public final BaseScene scene;
    /**
     * The mode selects the target scene class and is fixed for the life of the listener.
     */
    public final int mode;

    public SceneGlobalLayoutListener(View view, BaseScene scene, int mode) {
        this.mode = mode;
        this.view = view;
        this.scene = scene;
    }

    @Override
    public final void onGlobalLayout() {

        // Modes 0 to 3 target the publish and edit scenes of this module, mode 4 targets
        // GptWebScene, and mode 5 or any other value targets X5WebScene. Every handler here takes
        // the view first and the scene second.
        switch (mode) {
            case 0:
                PublishForEditeRichEditorScene.handleGlobalLayout(view, (PublishForEditeRichEditorScene) scene);
                return;
            case 1:
                PublishForEditeScene.handleGlobalLayout(view, (PublishForEditeScene) scene);
                return;
            case 2:
                PublishRichEditorScene.handleGlobalLayout(view, (PublishRichEditorScene) scene);
                return;
            case 3:
                PublishScene.handleGlobalLayout(view, (PublishScene) scene);
                return;
            case 4:
                GptWebScene.handleGlobalLayout(view, (GptWebScene) scene);
                return;
            default:
                X5WebScene.handleGlobalLayout(view, (X5WebScene) scene);
                return;
        }

    }

}
