/*
 * One Kotlin single-argument function class covers three callbacks of
 * DynamicRichEditorDetailsScene, each expecting a different argument type. The mode fixes which
 * type is expected and which handler runs.
 */
package com.example.home_bbs_module;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DynamicRichEditorDetailsFunction implements Function1 { // 动态富文本详情

    public final DynamicRichEditorDetailsScene scene;
    public final int mode;

    public DynamicRichEditorDetailsFunction(DynamicRichEditorDetailsScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1) {

        // Mode 0 expects an Integer, mode 1 a List, and any other mode a Long; a Long given in
        // mode 0 would fail the cast.
        switch (mode) {
            case 0:
                return DynamicRichEditorDetailsScene.handleIntCallback(scene, (Integer) p1);
            case 1:
                return DynamicRichEditorDetailsScene.handleListCallback(scene, (List) p1);
            default:
                return DynamicRichEditorDetailsScene.handleLongCallback(scene, (Long) p1);
        }
    }

}
