/*
 * Kotlin five-argument callback for DynamicRichEditorDetailsScene. It casts the arguments to
 * String, String, Boolean, Integer and Integer, passes them with the held scene to one of two
 * handlers, and returns the handler's result.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function5;

// 参数依次为 (String, String, Boolean, Int, Int)
public final class DynamicRichEditorDetailsFiveArgFunction implements Function5 { // 动态详情

    public final DynamicRichEditorDetailsScene scene;
    public final int mode;

    public DynamicRichEditorDetailsFiveArgFunction(DynamicRichEditorDetailsScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2,
                               Object p3, Object p4, Object p5) {

        // Mode 0 calls the first handler, and every other mode calls the second with the same cast
        // arguments. A mismatched argument type fails with ClassCastException before any handler
        // runs.
        switch (mode) {
            case 0:
                return DynamicRichEditorDetailsScene.handleFirstFiveArgCallback(scene, (String) p1, (String) p2,
                        (Boolean) p3, (Integer) p4, (Integer) p5);
            default:
                return DynamicRichEditorDetailsScene.handleSecondFiveArgCallback(scene, (String) p1, (String) p2,
                        (Boolean) p3, (Integer) p4, (Integer) p5);
        }
    }

}
