/*
 * Routes one observed value from the firmware screen to a static handler on FirmwareActivity, and
 * the caseIndex fixed at construction picks which handler runs and what type the value is cast to.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import kotlin.jvm.functions.Function1;

/**
 * FirmwareActivity 观察者回调的 lambda 合并。
 * caseIndex=0 showDisconnectDialog；1 onUpdatingChanged；2 onUpdateProgress；3 showUpdateResult；其余 showVersionTips。
 */
public final class FirmwareActivityCallback implements Function1 {

    public final FirmwareActivity activity;
    public final int caseIndex;

    public FirmwareActivityCallback(FirmwareActivity activity, int caseIndex) {
        this.activity = activity;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object p1) {
        // Each branch casts p1 to the type its handler expects, so a value of another type, such
        // as a Boolean reaching case 2, throws ClassCastException; any index above 3, or a
        // negative one, reaches the String handler.
        switch (caseIndex) {
            case 0:
                return FirmwareActivity.showDisconnectDialog(activity, (Boolean) p1);
            case 1:
                return FirmwareActivity.onUpdatingChanged(activity, (Boolean) p1);
            case 2:
                return FirmwareActivity.onUpdateProgress(activity, (Float) p1);
            case 3:
                return FirmwareActivity.showUpdateResult(activity, (Boolean) p1);
            default:
                return FirmwareActivity.showVersionTips(activity, (String) p1);
        }
    }
}
