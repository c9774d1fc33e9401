/*
 * Routes clicks on the mall home tab to four TabMallHomeScene handlers, passing the stored scene
 * and the clicked view.
 */
package com.welderen.mall;

import android.view.View;

public final class TabMallHomeClickListener implements View.OnClickListener {

    // Selects which scene handler the click is forwarded to
    public final int type;

    public final TabMallHomeScene scene;

    public TabMallHomeClickListener(TabMallHomeScene tabMallHomeScene, int type) {
        this.type = type;
        this.scene = tabMallHomeScene;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the login click, 1 search and 2 messages; any other value, 3 or otherwise, goes to
        // the more handler.
        switch (this.type) {
            case 0:
                TabMallHomeScene.onVisibleLoginClick(this.scene, view);
                return;
            case 1:
                TabMallHomeScene.onSearchClick(this.scene, view);
                return;
            case 2:
                TabMallHomeScene.onMsgClick(this.scene, view);
                return;
            default:
                TabMallHomeScene.onMoreClick(this.scene, view);
                return;
        }
    }
}
