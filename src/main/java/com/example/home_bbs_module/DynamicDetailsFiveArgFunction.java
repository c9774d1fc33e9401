/*
 * Implements a Kotlin five-argument function that casts its untyped arguments and forwards them,
 * with the held DynamicDetailsScene, to one of two handlers. It returns whatever the handler
 * returns.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function5;

// 参数依次为 (String, String, Boolean, Int, Int)
public final class DynamicDetailsFiveArgFunction implements Function5 { // 动态详情

    public final DynamicDetailsScene scene;
    public final int mode;

    public DynamicDetailsFiveArgFunction(DynamicDetailsScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2,
                               Object p3, Object p4, Object p5) {

        switch (mode) {
            case 0:
                // Each cast throws ClassCastException if a caller passes a different type, for
                // example an Integer where the first String is expected; a null argument passes
                // through the casts.
                return DynamicDetailsScene.handleFirstFiveArgCallback(scene, (String) p1, (String) p2,
                        (Boolean) p3, (Integer) p4, (Integer) p5);
            default:
                return DynamicDetailsScene.handleSecondFiveArgCallback(scene, (String) p1, (String) p2,
                        (Boolean) p3, (Integer) p4, (Integer) p5);
        }
    }

}
