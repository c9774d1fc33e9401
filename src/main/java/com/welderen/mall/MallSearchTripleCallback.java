/*
 * Dispatches three-argument callbacks that need no captured object, so only kind is stored. Kinds
 * 0 and 1 bind a tag view from its text or data and position, in the mall search and communal
 * style scenes; kind 2 passes a follower record and two integers to NewFollowersScene; any other
 * kind binds a BBS search history tag.
 */
package com.welderen.mall;

import android.view.View;

import com.example.home_bbs_module.CreateCommunalStyleScene;
import com.example.home_bbs_module.NewFollowersScene;
import com.example.home_bbs_module.SearchBbsScene;
import com.example.home_bbs_module.bean.NewFollowersBean;
import com.example.home_bbs_module.bean.TagData;

import kotlin.jvm.functions.Function3;

public final class MallSearchTripleCallback implements Function3 {
    public final int kind;

    public MallSearchTripleCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                return MallSearchDefScene.bindHistoryTag((View) obj, (String) obj2, (Integer) obj3);
            case 1:
                return CreateCommunalStyleScene.bindTagItem((View) obj, (TagData) obj2, (Integer) obj3);
            case 2:
                // Unlike the other branches, the first argument here is a record, not a View.
                return NewFollowersScene.logFollowerRecord((NewFollowersBean.Record) obj, (Integer) obj2, (Integer) obj3);
            default:
                return SearchBbsScene.bindHistoryTag((View) obj, (String) obj2, (Integer) obj3);
        }
    }
}
