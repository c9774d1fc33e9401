/*
 * Runnable for TabMineScene that resets a half-hidden service entry: kind 0 resets the online
 * service one and any other kind the AI service one, each given the scene.
 */
package com.belrelix.welderen.df51.mine.scene;

public final class TabMineRunnable implements Runnable {
    public final int kind;
    public final TabMineScene scene;

    public TabMineRunnable(TabMineScene tabMineScene, int i) {
        this.kind = i;
        this.scene = tabMineScene;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TabMineScene.resetOnlineServiceHalfHide(this.scene);
                return;
            default:
                TabMineScene.resetAiServiceHalfHide(this.scene);
                return;
        }
    }
}
