/*
 * Adapts Kotlin single-argument callbacks to DynamicDetailsScene. The type fixed at construction
 * selects which static handler receives the scene and the argument, and that handler's result is
 * returned to the caller.
 */
package com.example.home_bbs_module;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DynamicDetailsFunction implements Function1 {
    public final int type;
    public final DynamicDetailsScene scene;

    public DynamicDetailsFunction(DynamicDetailsScene dynamicDetailsScene, int i) {
        this.type = i;
        this.scene = dynamicDetailsScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The cast and unboxing throw ClassCastException for a non-Long argument and
                // NullPointerException for null.
                return DynamicDetailsScene.handleLongValue(this.scene, ((Long) obj).longValue());
            case 1:
                return DynamicDetailsScene.handleIntValue(this.scene, ((Integer) obj).intValue());
            default:
                // Types 2 and above all land here, with the argument cast to a raw List.
                return DynamicDetailsScene.handleListValue(this.scene, (List) obj);
        }
    }
}
