/*
 * Serves as a Kotlin two-argument callback taking two strings, which are forwarded with the held
 * DynamicDetailsScene to one of two handlers. The handler's return value becomes the function's
 * result.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function2;

public final class DynamicDetailsPairFunction implements Function2 { // 动态详情

    public final DynamicDetailsScene scene;
    public final int mode;

    public DynamicDetailsPairFunction(DynamicDetailsScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {

        // Mode 0 uses the first handler, and all other modes use the second.
        switch (mode) {
            case 0:
                return DynamicDetailsScene.handleFirstPairCallback(scene, (String) p1, (String) p2);
            default:
                return DynamicDetailsScene.handleSecondPairCallback(scene, (String) p1, (String) p2);
        }
    }

}
