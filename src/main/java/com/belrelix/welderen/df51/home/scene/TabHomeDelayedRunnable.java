/*
 * Carries a progress value and a status captured at construction into one of two OTA progress
 * handlers, to run later as a Runnable, for example on a handler or UI thread. The index chooses
 * whether the home scene or the Bluetooth firmware fix scene receives them.
 */
package com.belrelix.welderen.df51.home.scene;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;
import com.evtavo.diagnosebase.ui.BluetoothFirmwareFixScene;

public final class TabHomeDelayedRunnable implements Runnable {
    // Selects which scene callback this runnable forwards to.
    public final int caseIndex;
    /**
     * Must be a TabHomeScene for index 0 and a BluetoothFirmwareFixScene otherwise.
     */
    public final MvvmScene scene;
    public final float progress;
    public final int status;

    /**
     * The argument order is progress, scene, status and then the case index, which differs from
     * the order in which the fields are declared.
     */
    public TabHomeDelayedRunnable(float f, MvvmScene mvvmScene, int i, int i2) {
        this.caseIndex = i2;
        this.progress = f;
        this.scene = mvvmScene;
        this.status = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int caseIndex = this.caseIndex;
        int status = this.status;
        MvvmScene mvvmScene = this.scene;
        float progress = this.progress;
        // Both handlers take the same three values in the same order: progress, scene, status.
        switch (caseIndex) {
            case 0:
                TabHomeScene.applyOtaProgress$lambda$44(progress, (TabHomeScene) mvvmScene, status);
                return;
            default:
                BluetoothFirmwareFixScene.handleOtaStatus$lambda$17(progress, (BluetoothFirmwareFixScene) mvvmScene, status);
                return;
        }
    }
}
