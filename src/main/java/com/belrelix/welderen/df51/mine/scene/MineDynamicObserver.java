package com.belrelix.welderen.df51.mine.scene;

import androidx.lifecycle.Observer;

/**
 * Observes LiveData for the dynamic-feed scene and passes each changed value, uncast, to one of
 * three handlers chosen by kind.
 */
public final class MineDynamicObserver implements Observer {
    public final int kind;

    public final MineDynamicScene scene;

    public MineDynamicObserver(MineDynamicScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 handles messages and kind 1 block results; any other value goes to
        // onBlockedAccountChanged.
        switch (this.kind) {
            case 0:
                MineDynamicScene.onMineMessage(this.scene, value);
                break;
            case 1:
                MineDynamicScene.onBlockResult(this.scene, value);
                break;
            default:
                MineDynamicScene.onBlockedAccountChanged(this.scene, value);
        }
    }
}
