/*
 * Runnable that, for kind 0, calls FeedbackSubmitScene's removeScene step with the stored scene,
 * and for any other kind dismisses the activation-failed popup of an ActivityDeviceScene.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class SceneRunnable implements Runnable {
    // Selects which scene action this runnable performs
    public final int kind;
    /**
     * Cast on each run, so it must be a FeedbackSubmitScene for kind 0 and an ActivityDeviceScene
     * otherwise.
     */
    public final MvvmScene scene;

    public SceneRunnable(MvvmScene mvvmScene, int i) {
        kind = i;
        this.scene = mvvmScene;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FeedbackSubmitScene$getFeedbackBrandList$1.removeScene((FeedbackSubmitScene) this.scene);
                return;
            default:
                ActivityDeviceScene.dismissActivationFailedPopup((ActivityDeviceScene) this.scene);
                return;
        }
    }
}
