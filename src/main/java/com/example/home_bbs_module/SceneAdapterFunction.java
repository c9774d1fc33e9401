/*
 * Single-argument Kotlin callback shared across several scenes. The target field holds whatever
 * object the chosen handler needs, and the mode decides both how that target is cast and which
 * scene's handler gets the argument. A mismatch between mode and target type only shows up as a
 * ClassCastException when invoke runs.
 */
package com.example.home_bbs_module;

import com.drake.brv.BindingAdapter;
import com.example.home_bbs_module.bean.SearchUserBean;
import com.evtavo.home_bbs.databinding.LayoutPublishBinding;
import com.evtavo.home_bbs.databinding.LayoutPublishForEditBinding;

import kotlin.jvm.functions.Function1;

public final class SceneAdapterFunction implements Function1 {

    /**
     * This receiver is untyped: it is a scene for most modes, but a layout binding for modes 4 and
     * 5.
     */
    public final Object target;
    public final int mode;

    public SceneAdapterFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {

        // The argument types by mode are: 0 and 2 a BindingViewHolder, 1 an Integer, 3 a String, 4
        // and 5 a SearchUserBean.Record, and 6 and all other values a Long.
        switch (mode) {
            case 0:
                return CommunityBlockPersionnelScene.handleBindingHolder((CommunityBlockPersionnelScene) target, (BindingAdapter.BindingViewHolder) p1);
            case 1:
                return CommunityDynamicScene.handleIntCallback((CommunityDynamicScene) target, (Integer) p1);
            case 2:
                return CommunityPersonnelManagementScene.handleBindingHolder((CommunityPersonnelManagementScene) target, (BindingAdapter.BindingViewHolder) p1);
            case 3:
                return CreateCommunalStyleScene.handleStringCallback((CreateCommunalStyleScene) target, (String) p1);
            case 4:
                return PublishForEditeScene.handleUserRecord((LayoutPublishForEditBinding) target, (SearchUserBean.Record) p1);
            case 5:
                return PublishScene.handleUserRecord((LayoutPublishBinding) target, (SearchUserBean.Record) p1);
            case 6:
                return StoreDetailsScene.handleLongCallback((StoreDetailsScene) target, (Long) p1);
            default:
                return TopicDetailScene.handleLongCallback((TopicDetailScene) target, (Long) p1);
        }
    }

}
