/*
 * Adapts two PublishScene callbacks, each needing the scene and the publish layout binding, into a
 * one-argument Kotlin function. Neither constructor takes a code; the order of the arguments picks
 * it, so swapping them at a call site changes which handler runs.
 */
package com.example.home_bbs_module;

import com.example.home_bbs_module.bean.SelectCommunityBean;
import com.example.home_bbs_module.utils.CoverImageUtil;
import com.evtavo.home_bbs.databinding.LayoutPublishBinding;

import kotlin.jvm.functions.Function1;

public final class PublishSceneFunction implements Function1 {
    public final int branch;
    public final LayoutPublishBinding binding;
    public final PublishScene scene;

    // Always dispatches to the cover image handler.
    public PublishSceneFunction(PublishScene publishScene, LayoutPublishBinding layoutPublishBinding) {
        this.branch = 1;
        this.scene = publishScene;
        this.binding = layoutPublishBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                // Expects a SelectCommunityBean.Record; this handler takes the binding before the
                // scene.
                result = PublishScene.onCommunitySelected(this.binding, this.scene, (SelectCommunityBean.Record) value);
                break;
            default:
                // Any code but 0 expects a CoverImageUtil.Result.
                result = PublishScene.onCoverImageResult(this.scene, this.binding, (CoverImageUtil.Result) value);
                break;
        }
        return result;
    }

    // Always dispatches to the community selection handler.
    public PublishSceneFunction(LayoutPublishBinding layoutPublishBinding, PublishScene publishScene) {
        this.branch = 0;
        this.binding = layoutPublishBinding;
        this.scene = publishScene;
    }
}
