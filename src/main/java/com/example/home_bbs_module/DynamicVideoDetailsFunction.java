/*
 * Wraps four DynamicVideoDetailsScene callbacks as a one-argument Kotlin function. The branch code
 * selects both the handler and the type the argument is cast or unboxed to: code 0 takes a String,
 * code 1 a Long, and the rest an Integer.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function1;

public final class DynamicVideoDetailsFunction implements Function1 {
    public final int branch;
    public final DynamicVideoDetailsScene scene;

    public DynamicVideoDetailsFunction(DynamicVideoDetailsScene dynamicVideoDetailsScene, int i) {
        this.branch = i;
        this.scene = dynamicVideoDetailsScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                result = DynamicVideoDetailsScene.onCommentInput(this.scene, (String) value);
                break;
            case 1:
                // A null value here throws NullPointerException when unboxed.
                result = DynamicVideoDetailsScene.onReportClick(this.scene, ((Long) value).longValue());
                break;
            case 2:
                // Code 2 and the default both unbox an Integer: code 2 goes to the share item
                // handler, and every other code, such as 3, goes to the more item handler.
                result = DynamicVideoDetailsScene.onShareItemClick(this.scene, ((Integer) value).intValue());
                break;
            default:
                result = DynamicVideoDetailsScene.onMoreItemClick(this.scene, ((Integer) value).intValue());
                break;
        }
        return result;
    }
}
