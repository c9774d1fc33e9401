/*
 * Supplies a no-argument function that runs one of two BaseDataStreamScene initializers for the
 * captured scene and returns its result.
 */
package com.evtavo.diagnosebase.ui.datastream;

import kotlin.jvm.functions.Function0;

public final class BaseDataStreamSceneFunction0 implements Function0 {
    public final int classId;
    public final BaseDataStreamScene scene;

    public BaseDataStreamSceneFunction0(BaseDataStreamScene baseDataStreamScene, int i) {
        this.classId = i;
        this.scene = baseDataStreamScene;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 selects initPrimaryLazy and any other id selects initSecondaryLazy. Each invoke
        // calls the initializer again, since nothing is cached here.
        switch (this.classId) {
            case 0:
                return BaseDataStreamScene.initPrimaryLazy(this.scene);
            default:
                return BaseDataStreamScene.initSecondaryLazy(this.scene);
        }
    }
}
