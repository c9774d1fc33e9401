/*
 * Wraps four DevicesFoundSence callbacks as a Kotlin Function0, chosen by the constructor's index.
 * invoke hands back the callee's result unchanged.
 */
package com.belrelix.welderen.df51.home.scene;

import kotlin.jvm.functions.Function0;

public final class DevicesFoundFunction0Dispatcher implements Function0 {
    // Selects which scene callback this function forwards to.
    public final int caseIndex;
    public final DevicesFoundSence scene;

    public DevicesFoundFunction0Dispatcher(DevicesFoundSence devicesFoundSence, int i) {
        this.caseIndex = i;
        this.scene = devicesFoundSence;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        DevicesFoundSence devicesFoundSence = this.scene;
        // 0 is connection success, 1 connection failure and 2 showBottomLayout; 3 and any other
        // index reach onScanFinish.
        switch (caseIndex) {
            case 0:
                return DevicesFoundSence.onConnectSuccess(devicesFoundSence);
            case 1:
                return DevicesFoundSence.onConnectFail(devicesFoundSence);
            case 2:
                return DevicesFoundSence.showBottomLayout(devicesFoundSence);
            default:
                return DevicesFoundSence.onScanFinish(devicesFoundSence);
        }
    }
}
