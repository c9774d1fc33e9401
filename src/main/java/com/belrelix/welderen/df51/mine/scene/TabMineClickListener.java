/*
 * One click listener class behind the many tappable areas of TabMineScene: the kind set at
 * construction picks which static handler gets the scene and clicked view, covering orders,
 * badges, the settings drawer, messages, three authentication pages, three ad slots, points,
 * profile editing and the quantum page.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class TabMineClickListener implements View.OnClickListener {
    public final int kind;
    public final TabMineScene scene;

    public TabMineClickListener(TabMineScene tabMineScene, int i) {
        this.kind = i;
        this.scene = tabMineScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kinds 0 to 11 each have their own case; 12 and every other unlisted value run
        // openQuantum, so a new button given an unused number would open that page rather than
        // fail.
        switch (this.kind) {
            case 0:
                TabMineScene.openOrders(this.scene, view);
                return;
            case 1:
                TabMineScene.openMyBadge(this.scene, view);
                return;
            case 2:
                TabMineScene.openSettingDrawer(this.scene, view);
                return;
            case 3:
                TabMineScene.openMessageCenter(this.scene, view);
                return;
            case 4:
                TabMineScene.openCarOwnerAuth(this.scene, view);
                return;
            case 5:
                TabMineScene.openTechnicianAuth(this.scene, view);
                return;
            case 6:
                TabMineScene.openInfluencerAuth(this.scene, view);
                return;
            case 7:
                TabMineScene.onAdSingleClick(this.scene, view);
                return;
            case 8:
                TabMineScene.onAdFirstClick(this.scene, view);
                return;
            case 9:
                TabMineScene.onAdSecondClick(this.scene, view);
                return;
            case 10:
                TabMineScene.openPointsPage(this.scene, view);
                return;
            case 11:
                TabMineScene.openEditProfile(this.scene, view);
                return;
            default:
                TabMineScene.openQuantum(this.scene, view);
                return;
        }
    }
}
