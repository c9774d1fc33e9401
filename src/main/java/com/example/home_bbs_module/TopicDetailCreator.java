/*
 * Serves two roles for several scenes held as MvvmScene. It is a scene Creator whose call builds a
 * dynamic scene for a TopicDetailScene, and an item click listener that casts the scene by branch
 * code. Codes 0 to 3 go to the community, hot topics, integral and likes list handlers, and any
 * other code goes to TopicScene.
 */
package com.example.home_bbs_module;

import android.view.View;

import com.bytedance.scene.group.Creator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class TopicDetailCreator implements OnItemClickListener, Creator {
    public final int branch;
    public final MvvmScene scene;

    public TopicDetailCreator(MvvmScene mvvmScene, int i) {
        this.branch = i;
        this.scene = mvvmScene;
    }

    @Override // com.bytedance.scene.group.Creator
    public final Object call() {
        // The cast to TopicDetailScene ignores the branch, so an instance built for another scene
        // throws ClassCastException when used as a Creator.
        return TopicDetailScene.newDynamicScene((TopicDetailScene) this.scene);
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.branch) {
            case 0:
                CommunityScene.onMyCommunityItemClick((CommunityScene) this.scene, baseQuickAdapter, view, i);
                break;
            case 1:
                HotTopicsScene.onItemClick((HotTopicsScene) this.scene, baseQuickAdapter, view, i);
                break;
            case 2:
                IntegralScene.onIntegralItemClick((IntegralScene) this.scene, baseQuickAdapter, view, i);
                break;
            case 3:
                LikesListScene.onLikeUserItemClick((LikesListScene) this.scene, baseQuickAdapter, view, i);
                break;
            // Codes past 3, for example 4, need the held scene to be a TopicScene.
            default:
                TopicScene.onTopicItemClick((TopicScene) this.scene, baseQuickAdapter, view, i);
                break;
        }
    }
}
