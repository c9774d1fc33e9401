/*
 * Adapts three PublishRichEditorScene callbacks that need both the scene and its view binding into
 * a one-argument Kotlin function. The three-argument constructor lets the caller pick the code: 0
 * handles a selected community, 1 a cover image result, and any other code a selected topic. Each
 * constructor sets every final field.
 */
package com.example.home_bbs_module;

import com.example.home_bbs_module.bean.SearchTopicBean;
import com.example.home_bbs_module.bean.SelectCommunityBean;
import com.example.home_bbs_module.utils.CoverImageUtil;
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtorBinding;

import kotlin.jvm.functions.Function1;

public final class PublishRichEditorFunction implements Function1 {
    public final int branch;
    public final PublishRichEditorScene scene;
    public final ScenePublishRichEidtorBinding binding;

    // Always dispatches to the cover image handler.
    public PublishRichEditorFunction(PublishRichEditorScene publishRichEditorScene, ScenePublishRichEidtorBinding scenePublishRichEidtorBinding) {
        this.branch = 1;
        this.scene = publishRichEditorScene;
        this.binding = scenePublishRichEidtorBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                // Code 0 casts the value to SelectCommunityBean.Record; a value of another type
                // throws ClassCastException.
                result = PublishRichEditorScene.onCommunitySelected(this.binding, this.scene, (SelectCommunityBean.Record) value);
                break;
            case 1:
                // This handler takes the scene before the binding, while the other two take the
                // binding first.
                result = PublishRichEditorScene.onCoverImageResult(this.scene, this.binding, (CoverImageUtil.Result) value);
                break;
            default:
                result = PublishRichEditorScene.onTopicSelected(this.binding, this.scene, (SearchTopicBean.Record) value);
                break;
        }
        return result;
    }

    /**
     * Putting the binding before the scene keeps this constructor's signature distinct from the
     * fixed-code one above.
     */
    public PublishRichEditorFunction(ScenePublishRichEidtorBinding scenePublishRichEidtorBinding, PublishRichEditorScene publishRichEditorScene, int i) {
        this.branch = i;
        this.binding = scenePublishRichEidtorBinding;
        this.scene = publishRichEditorScene;
    }
}
