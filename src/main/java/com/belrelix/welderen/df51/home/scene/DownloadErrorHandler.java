/*
 * Routes clicks on a DTC detail scene to one of three static handlers chosen by kind, passing the
 * clicked view along.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final /* synthetic */ class DownloadErrorHandler implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ELMDTCDetailScene scene;

    public /* synthetic */ DownloadErrorHandler(ELMDTCDetailScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 handles dislike and 1 search. Every other value goes to like, so an unknown code
        // behaves as the like button.
        switch (kind) {
            case 0: ELMDTCDetailScene.handleDislikeClick(scene, view); return;
            case 1: ELMDTCDetailScene.onSearchDtcClick(scene, view); return;
            default: ELMDTCDetailScene.handleLikeClick(scene, view); return;
        }
    }
}
