/*
 * Stateless click listener that passes only the clicked view to
 * MineDownloadSoftScene.handleNoOpClick.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class MineDownloadSoftButtonListener implements View.OnClickListener {
    public MineDownloadSoftButtonListener() {
    }

    @Override
    public final void onClick(View view) {
        MineDownloadSoftScene.handleNoOpClick(view);
    }
}
