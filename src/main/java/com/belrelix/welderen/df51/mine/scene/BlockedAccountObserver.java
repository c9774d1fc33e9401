/*
 * LiveData observer for BlockedAccountScene that forwards each emitted value, uncast, to one of
 * two static handlers picked by the kind given at construction: 0 for the received blocked list,
 * any other value for block-state changes.
 */
package com.belrelix.welderen.df51.mine.scene;

import androidx.lifecycle.Observer;

public final class BlockedAccountObserver implements Observer {
    public final int kind;
    public final BlockedAccountScene scene;

    public BlockedAccountObserver(BlockedAccountScene blockedAccountScene, int i) {
        this.kind = i;
        this.scene = blockedAccountScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                BlockedAccountScene.onBlockedListReceived(this.scene, obj);
                return;
            default:
                BlockedAccountScene.onBlockStateChanged(this.scene, obj);
                return;
        }
    }
}
