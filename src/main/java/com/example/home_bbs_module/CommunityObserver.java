/*
 * Observes data updates for CommunityScene and hands each new value, uncast, to the my-community
 * or the recommended-community handler according to the branch code.
 */
package com.example.home_bbs_module;

import androidx.lifecycle.Observer;

public final class CommunityObserver implements Observer {
    public final int branch;
    public final CommunityScene scene;

    public CommunityObserver(CommunityScene communityScene, int i) {
        this.branch = i;
        this.scene = communityScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.branch) {
            case 0:
                CommunityScene.onMyCommunityChanged(this.scene, value);
                break;
            // Any code but 0 feeds the recommended handler.
            default:
                CommunityScene.onRecommendCommunityChanged(this.scene, value);
                break;
        }
    }
}
