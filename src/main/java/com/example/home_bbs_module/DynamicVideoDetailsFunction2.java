/*
 * Adapts Kotlin two-argument callbacks that carry a pair of strings to DynamicVideoDetailsScene.
 * It picks the primary or secondary static text handler by the type fixed at construction and
 * returns whatever that handler returns.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function2;

public final class DynamicVideoDetailsFunction2 implements Function2 {
    public final int type;
    public final DynamicVideoDetailsScene scene;

    public DynamicVideoDetailsFunction2(DynamicVideoDetailsScene dynamicVideoDetailsScene, int i) {
        this.type = i;
        this.scene = dynamicVideoDetailsScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        // Both arguments are cast before the switch, so a non-String argument throws
        // ClassCastException for either type, while null passes the cast.
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                return DynamicVideoDetailsScene.handlePrimaryTextCallback(this.scene, str, str2);
            default:
                return DynamicVideoDetailsScene.handleSecondaryTextCallback(this.scene, str, str2);
        }
    }
}
