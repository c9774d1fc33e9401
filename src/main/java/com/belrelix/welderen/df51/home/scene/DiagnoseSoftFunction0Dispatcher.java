/*
 * Wraps three callbacks from different scenes behind one Function0. The stored target is cast to a
 * type that depends on the index, so the index and the target's class must match when the object
 * is built.
 */
package com.belrelix.welderen.df51.home.scene;

import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent;

import kotlin.jvm.functions.Function0;

public final class DiagnoseSoftFunction0Dispatcher implements Function0 {
    // Selects which callback this function forwards to; it also fixes the target's type.
    public final int caseIndex;
    /**
     * A DiagnoseSoftSearchScene for index 0, an OBDCombineGraphScene for 1, and a
     * DNDDevicesFoundEvent for any other value; a mismatch throws ClassCastException when invoke
     * runs.
     */
    public final Object target;

    public DiagnoseSoftFunction0Dispatcher(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // The result of the chosen static method is returned as the Function0 value.
        switch (caseIndex) {
            case 0:
                return DiagnoseSoftSearchScene.onBackPressedCallback((DiagnoseSoftSearchScene) target);
            case 1:
                return OBDCombineGraphScene$refreshJob$1.onRefresh((OBDCombineGraphScene) target);
            default:
                return TabHomeScene.onNotifyPacket((DNDDevicesFoundEvent) target);
        }
    }
}
