/*
 * Relays LiveData values to one of three scene methods, unchanged and untyped. The index fixes
 * both the method and the scene subclass it is cast to.
 */
package com.belrelix.welderen.df51.home.scene;

import androidx.lifecycle.Observer;

import com.evtavo.baisc.base.mvvm.scene.MvvmScene;

public final class SceneValueObserver implements Observer {
    // Selects which scene handler this observer forwards to.
    public final int caseIndex;
    /**
     * Must be a TabHomeScene for indices 0 and 1 and an AutoDiagnoseScene otherwise, or onChanged
     * throws ClassCastException.
     */
    public final MvvmScene scene;

    public SceneValueObserver(MvvmScene mvvmScene, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scene = mvvmScene;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int caseIndex = this.caseIndex;
        MvvmScene mvvmScene = this.scene;
        // 0 delivers OBD menu messages and 1 device status messages to the home scene; other
        // values pass the result to handleMviResult.
        switch (caseIndex) {
            case 0:
                ((TabHomeScene) mvvmScene).onOBDMenuMessage(value);
                return;
            case 1:
                ((TabHomeScene) mvvmScene).onDeviceStatusMessage(value);
                return;
            default:
                ((AutoDiagnoseScene) mvvmScene).handleMviResult(value);
                return;
        }
    }
}
