/*
 * Two-string Kotlin callback bound to DynamicRichEditorDetailsScene. It forwards both strings and
 * the scene to one of two handlers chosen by mode and returns the handler's result.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function2;

public final class DynamicRichEditorDetailsStringFunction implements Function2 { // 动态富文本详情

    public final DynamicRichEditorDetailsScene scene;
    public final int mode;

    public DynamicRichEditorDetailsStringFunction(DynamicRichEditorDetailsScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // Mode 0 selects handleFirstPairCallback, and any other value selects
        // handleSecondPairCallback.
        switch (mode) {
            case 0:
                return DynamicRichEditorDetailsScene.handleFirstPairCallback(scene, (String) p1, (String) p2);
            default:
                return DynamicRichEditorDetailsScene.handleSecondPairCallback(scene, (String) p1, (String) p2);
        }
    }

}
