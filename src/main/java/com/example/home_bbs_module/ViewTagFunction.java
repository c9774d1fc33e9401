/*
 * Implements a three-argument Kotlin function shared by five scenes, holding the scene as
 * MvvmScene and casting it and all three arguments according to the branch code. Codes 1 to 3
 * share one argument shape, a View, a DynamicTagListBean.Record and an Integer, for the tag item
 * handlers of three publish scenes.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.example.home_bbs_module.bean.DynamicTagListBean;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

import kotlin.jvm.functions.Function3;

public final class ViewTagFunction implements Function3 {
    public final int branch;
    public final MvvmScene scene;

    public ViewTagFunction(MvvmScene mvvmScene, int i) {
        this.branch = i;
        this.scene = mvvmScene;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        Object result;
        switch (this.branch) {
            case 0:
                // Code 0 casts the first argument to String and the other two to Integer; a
                // mismatched type throws ClassCastException.
                result = DynamicVideoDetailsScene.onMineClick((DynamicVideoDetailsScene) this.scene, (String) first, (Integer) second, (Integer) third);
                break;
            case 1:
                result = PublishForEditeScene.onTagItemClick((PublishForEditeScene) this.scene, (View) first, (DynamicTagListBean.Record) second, (Integer) third);
                break;
            case 2:
                result = PublishRichEditorScene.onTagItemClick((PublishRichEditorScene) this.scene, (View) first, (DynamicTagListBean.Record) second, (Integer) third);
                break;
            case 3:
                result = PublishScene.onTagItemClick((PublishScene) this.scene, (View) first, (DynamicTagListBean.Record) second, (Integer) third);
                break;
            default:
                // The default takes a View, a String and an Integer for the history tag handler on
                // SearchBbsScene.
                result = SearchBbsScene.onHistoryTagClick((SearchBbsScene) this.scene, (View) first, (String) second, (Integer) third);
                break;
        }
        return result;
    }
}
