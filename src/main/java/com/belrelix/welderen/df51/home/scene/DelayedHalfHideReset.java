/*
 * Wraps a scene and a kind code as a Runnable so the work can be posted or delayed. run casts the
 * scene to the concrete type the kind expects.
 */
package com.belrelix.welderen.df51.home.scene;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final /* synthetic */ class DelayedHalfHideReset implements Runnable {
    public final /* synthetic */ int kind;
    /**
     * Typed as the shared MvvmScene base so one class can hold either a home scene or a
     * devices-found scene.
     */
    public final /* synthetic */ MvvmScene scene;

    public /* synthetic */ DelayedHalfHideReset(MvvmScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void run() {
        // Kinds 0 to 2 require a TabHomeScene; any other kind requires a DevicesFoundSence, or the
        // cast throws.
        switch (kind) {
            case 0: TabHomeScene.initDataStep((TabHomeScene) scene); return;
            case 1: TabHomeScene.initDataAction((TabHomeScene) scene); return;
            case 2: TabHomeScene.onOtaRepairSuccess((TabHomeScene) scene); return;
            default: DevicesFoundSence.onCheckTimeout((DevicesFoundSence) scene); return;
        }
    }
}
