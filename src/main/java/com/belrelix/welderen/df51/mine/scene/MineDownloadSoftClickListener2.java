package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.belrelix.welderen.df51.mine.databinding.LayoutDownloadSoftBinding;

/**
 * Switches the download-software list in and out of edit mode, giving each handler the scene and
 * the layout binding so it can update both.
 */
public final class MineDownloadSoftClickListener2 implements View.OnClickListener {
    public final int kind;

    public final MineDownloadSoftScene scene;

    public final LayoutDownloadSoftBinding binding;

    public MineDownloadSoftClickListener2(MineDownloadSoftScene scene, LayoutDownloadSoftBinding binding, int kind) {
        this.kind = kind;
        this.scene = scene;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 turns edit mode on; any other value turns it off, so both buttons can share this
        // class with different codes.
        switch (this.kind) {
            case 0:
                MineDownloadSoftScene.handleEditOn(this.scene, this.binding, view);
                break;
            default:
                MineDownloadSoftScene.handleEditOff(this.scene, this.binding, view);
                break;
        }
    }
}
