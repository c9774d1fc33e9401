/*
 * Covers eight single-argument Kotlin callbacks of PublishRichEditorScene in one class. The mode
 * chosen at construction fixes which handler runs and which type the argument is cast to, and the
 * handler's return value is handed back to the caller.
 */
package com.example.home_bbs_module;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PublishRichEditorSceneFunction implements Function1 { // 发布富文本

    public final PublishRichEditorScene scene;
    public final int mode;


    public PublishRichEditorSceneFunction(PublishRichEditorScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1) {
        // Argument types by mode are: 0 Integer, 1 List, 2 List, 3 String, 4 Integer, 5 List, 6
        // String. Passing a String in mode 0, for example, would throw ClassCastException.
        switch (mode) {
            case 0:
                return PublishRichEditorScene.handleFirstIntCallback(scene, (Integer) p1);
            case 1:
                return PublishRichEditorScene.handleFirstListCallback(scene, (List) p1);
            case 2:
                return PublishRichEditorScene.handleSecondListCallback(scene, (List) p1);
            case 3:
                return PublishRichEditorScene.handleFirstStringCallback(scene, (String) p1);
            case 4:
                return PublishRichEditorScene.handleSecondIntCallback(scene, (Integer) p1);
            case 5:
                return PublishRichEditorScene.handleThirdListCallback(scene, (List) p1);
            case 6:
                return PublishRichEditorScene.handleSecondStringCallback(scene, (String) p1);
            // Mode 7 and any other unlisted value expect a String for handleThirdStringCallback.
            default:
                return PublishRichEditorScene.handleThirdStringCallback(scene, (String) p1);
        }
    }

}
