/*
 * Adapts two CommunityManagerScene callbacks to a Kotlin one-argument function. The branch code
 * chooses which handler runs and how the argument is unboxed.
 */
package com.example.home_bbs_module;

import kotlin.jvm.functions.Function1;

public final class CommunityManagerFunction implements Function1 {
    public final int branch;
    public final CommunityManagerScene scene;

    public CommunityManagerFunction(CommunityManagerScene communityManagerScene, int i) {
        this.branch = i;
        this.scene = communityManagerScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                // Code 0 expects an Integer; a null value throws NullPointerException on unboxing,
                // and another type throws ClassCastException.
                result = CommunityManagerScene.DragTouchListener.onPublishTypeSelected(this.scene, ((Integer) value).intValue());
                break;
            default:
                // Any other code expects a Long, which is unboxed before the report handler runs.
                result = CommunityManagerScene.onReportClick(this.scene, ((Long) value).longValue());
                break;
        }
        return result;
    }
}
