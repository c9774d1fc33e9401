/*
 * Wraps three two-value callbacks from DataStreamScene and TabHomeScene as a Function0, casting
 * the two stored objects to types that depend on the index. invoke returns the callee's result.
 */
package com.belrelix.welderen.df51.home.scene;

import com.belrelix.welderen.basic.event.DNDDevicesFoundEvent;
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog;

import kotlin.jvm.functions.Function0;

public final class SceneFunction0Dispatcher implements Function0 {
    // Selects which callback this function forwards to; it also fixes the arguments' types.
    public final int caseIndex;
    /**
     * A String for index 0, a TabHomeScene for 1 and a DownLoadingDialog otherwise.
     */
    public final Object first;
    /**
     * A DataStreamScene for index 0, a DNDDevicesFoundEvent for 1 and a TabHomeScene otherwise.
     */
    public final Object second;

    public SceneFunction0Dispatcher(Object obj, Object obj2, int i) {
        this.caseIndex = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0:
                // Here the argument order is reversed: the text comes first and the scene second,
                // unlike the other two cases.
                String dtc = (String) first;
                return DataStreamScene.onDtcConfirm((DataStreamScene) second, dtc);
            case 1:
                return TabHomeScene.onDevicesFound((TabHomeScene) first, (DNDDevicesFoundEvent) second);
            default:
                return TabHomeScene$unzip$1$1.onUnzipFailed((DownLoadingDialog) first, (TabHomeScene) second);
        }
    }
}
