/*
 * Forwards clicks on the community manager screen to static CommunityManagerScene handlers. One
 * instance serves one view, and its branch code, set once in the constructor, picks the handler
 * every time onClick runs.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class CommunityManagerClickListener implements View.OnClickListener {
    public final int branch;
    public final CommunityManagerScene scene;

    public CommunityManagerClickListener(CommunityManagerScene communityManagerScene, int i) {
        this.branch = i;
        this.scene = communityManagerScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 through 7 map to back, share, more, edit, members, publish, introduction and
        // search, in that order, so renumbering a case changes which button does what.
        switch (this.branch) {
            case 0:
                CommunityManagerScene.onBackClick(this.scene, view);
                break;
            case 1:
                CommunityManagerScene.onShareClick(this.scene, view);
                break;
            case 2:
                CommunityManagerScene.onMoreClick(this.scene, view);
                break;
            case 3:
                CommunityManagerScene.onEditClick(this.scene, view);
                break;
            case 4:
                CommunityManagerScene.onMembersClick(this.scene, view);
                break;
            case 5:
                CommunityManagerScene.onPublishClick(this.scene, view);
                break;
            case 6:
                CommunityManagerScene.onIntroductionClick(this.scene, view);
                break;
            case 7:
                CommunityManagerScene.onSearchClick(this.scene, view);
                break;
            // Every code outside 0 to 7, for example 8 or -1, falls through to the join handler.
            default:
                CommunityManagerScene.onJoinClick(this.scene, view);
                break;
        }
    }
}
