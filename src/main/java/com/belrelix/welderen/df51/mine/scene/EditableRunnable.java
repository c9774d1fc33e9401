/*
 * Runnable that runs one of two searches using the stored text, chosen by kind: kind 0 searches in
 * the community scene, and any other value in the following scene.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.text.Editable;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class EditableRunnable implements Runnable {
    // Selects which search this runnable performs
    public final int kind;
    public final Editable editable;
    /**
     * Stored as the shared MvvmScene type and cast on each run, so the scene must match the kind:
     * kind 0 needs a MineCommunityScene and other kinds a MineFollowingScene, or run throws
     * ClassCastException.
     */
    public final MvvmScene scene;

    public EditableRunnable(Editable editable, MvvmScene mvvmScene, int i) {
        kind = i;
        this.editable = editable;
        this.scene = mvvmScene;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MineCommunityScene$onViewCreated$1$3.searchCommunity(this.editable, (MineCommunityScene) this.scene);
                return;
            default:
                MineFollowingScene$onViewCreated$1$3.searchFollowUsers(this.editable, (MineFollowingScene) this.scene);
                return;
        }
    }
}
