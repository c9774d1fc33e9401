/*
 * Hands a device command response back to FirmwareViewModel through one of two static handlers,
 * chosen by caseIndex and given the model and the untyped response.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import kotlin.jvm.functions.Function1;

/**
 * FirmwareViewModel 命令响应回调的 lambda 合并。
 * caseIndex=0 FirmwareViewModel$sendGetRandomCommand$1.handleRandomResponse；
 * 其余 FirmwareViewModel$sendGetResetCommand$1.handleResetResponse。
 */
public final class FirmwareViewModelCommandCallback implements Function1 {

    public final int caseIndex;
    public final FirmwareViewModel model;

    public FirmwareViewModelCommandCallback(FirmwareViewModel model, int caseIndex) {
        this.model = model;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object it) {
        // The response is passed uncast, so each handler decides how to read it; every index
        // except 0 routes to the reset handler.
        switch (caseIndex) {
            case 0:
                return FirmwareViewModel$sendGetRandomCommand$1.handleRandomResponse(model, it);
            default:
                return FirmwareViewModel$sendGetResetCommand$1.handleResetResponse(model, it);
        }
    }
}
