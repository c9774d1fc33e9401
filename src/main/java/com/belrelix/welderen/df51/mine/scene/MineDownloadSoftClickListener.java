/*
 * Sends clicks on the download screen either to the toolbar back handler for kind 0 or to the
 * delete handler for any other kind, along with the stored scene and the view.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class MineDownloadSoftClickListener implements View.OnClickListener {
    // Selects which scene handler this listener forwards to
    public final int kind;
    /**
     * Every click passes this same scene, so a listener attached to a view in another scene still
     * acts on this one.
     */
    public final MineDownloadSoftScene scene;

    public MineDownloadSoftClickListener(MineDownloadSoftScene mineDownloadSoftScene, int i) {
        kind = i;
        this.scene = mineDownloadSoftScene;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MineDownloadSoftScene.handleToolbarBack(this.scene, view);
                return;
            default:
                MineDownloadSoftScene.handleDeleteClick(this.scene, view);
                return;
        }
    }
}
