/*
 * Connects user mention search to the rich editor binding. Code 0 passes a picked
 * SearchUserBean.Record to the mention handler, and any other code passes the changed keyword
 * String to the keyword handler.
 */
package com.example.home_bbs_module;

import com.example.home_bbs_module.bean.SearchUserBean;
import com.evtavo.home_bbs.databinding.ScenePublishRichEidtorBinding;

import kotlin.jvm.functions.Function1;

public final class PublishRichEditorSearchFunction implements Function1 {
    public final int branch;
    /**
     * Only the binding is captured, so neither handler receives a scene.
     */
    public final ScenePublishRichEidtorBinding binding;

    public PublishRichEditorSearchFunction(ScenePublishRichEidtorBinding scenePublishRichEidtorBinding, int i) {
        this.branch = i;
        this.binding = scenePublishRichEidtorBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Object result;
        switch (this.branch) {
            case 0:
                result = PublishRichEditorScene.onUserMentioned(this.binding, (SearchUserBean.Record) value);
                break;
            default:
                result = PublishRichEditorScene.onUserKeywordChanged(this.binding, (String) value);
                break;
        }
        return result;
    }
}
