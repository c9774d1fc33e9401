/*
 * One-argument function for BindingAdapter item binding in MineFollowingScene: invoke casts the
 * argument to a BindingViewHolder and passes it with the scene to bindFollowingItem for kind 0 or
 * bindRecordItem for any other kind, returning the handler's result.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.brv.BindingAdapter;

import kotlin.jvm.functions.Function1;

public final class MineFollowingBindingFunction implements Function1 {
    public final int kind;
    public final MineFollowingScene scene;

    public MineFollowingBindingFunction(MineFollowingScene mineFollowingScene, int i) {
        this.kind = i;
        this.scene = mineFollowingScene;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MineFollowingScene.bindFollowingItem(this.scene, (BindingAdapter.BindingViewHolder) obj);
            default:
                return MineFollowingScene.bindRecordItem(this.scene, (BindingAdapter.BindingViewHolder) obj);
        }
    }
}
