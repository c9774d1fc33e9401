/*
 * Adapts two MallExploreScene callbacks to the single Kotlin Function1 shape: kind 0 handles a
 * view-holder bind from the adapter, and any other kind handles a load-more request from the
 * refresh layout.
 */
package com.welderen.mall;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;

import kotlin.jvm.functions.Function1;

public final class MallExploreBindingCallback implements Function1 {
    public final int kind;
    public final MallExploreScene scene;

    public MallExploreBindingCallback(MallExploreScene mallExploreScene, int i) {
        this.kind = i;
        this.scene = mallExploreScene;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return MallExploreScene.onAdapterBind(scene, (BindingAdapter.BindingViewHolder) obj);
            // Callers built with a kind other than 0 must pass a PageRefreshLayout, or the cast
            // throws ClassCastException.
            default:
                return MallExploreScene.onLoadMoreRequest(scene, (PageRefreshLayout) obj);
        }
    }
}
