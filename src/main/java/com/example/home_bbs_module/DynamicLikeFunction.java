/*
 * Binds one feed record, its list position and the scene into a callback that receives a
 * LikeDialogBean and forwards all four to the like or unlike handler. The position is the index
 * given when this function was built, even if the list has changed since.
 */
package com.example.home_bbs_module;

import com.example.home_bbs_module.bean.DynamicListBean;
import com.example.home_bbs_module.bean.LikeDialogBean;

import kotlin.jvm.functions.Function1;

public final class DynamicLikeFunction implements Function1 {
    public final int branch;
    public final int position;
    public final DynamicListBean.Record record;
    public final DynamicScene scene;

    /**
     * The position comes third and the branch code last, so swapping the two int arguments
     * silently changes the behaviour.
     */
    public DynamicLikeFunction(DynamicListBean.Record record, DynamicScene dynamicScene, int i, int branch) {
        this.branch = branch;
        this.record = record;
        this.scene = dynamicScene;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                result = DynamicScene.onLikeDialogResult(this.record, this.scene, this.position, (LikeDialogBean) value);
                break;
            default:
                // Any code but 0 goes to the unlike handler with the same captured record and
                // position.
                result = DynamicScene.onUnlikeDialogResult(this.record, this.scene, this.position, (LikeDialogBean) value);
                break;
        }
        return result;
    }
}
