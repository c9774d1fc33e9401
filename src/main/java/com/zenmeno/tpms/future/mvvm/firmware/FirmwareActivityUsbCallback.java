/*
 * Feeds the values the USB firmware screen observes into twelve static handlers on
 * FirmwareActivityUsb. Each instance keeps the target activity and a caseIndex, and each invoke
 * passes the activity plus the incoming value to the handler that the index selects. The handler's
 * return value is handed back unchanged to the caller of invoke.
 */
package com.zenmeno.tpms.future.mvvm.firmware;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * FirmwareActivityUsb 观察者回调的 lambda 合并，按 caseIndex 分发到对应的处理方法。
 */
public final class FirmwareActivityUsbCallback implements Function1 {

    public final FirmwareActivityUsb usb;
    public final int caseIndex;

    public FirmwareActivityUsbCallback(FirmwareActivityUsb usb, int caseIndex) {
        this.usb = usb;
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object p1) {
        // Indices 0 to 4 and 10 carry Integer result codes, as does the default. Index 5 carries a
        // String, 6 and 7 carry Booleans, 8 a Pair and 9 a Float. A value of any other type fails
        // the cast with ClassCastException, and any index outside 0 to 10 runs
        // onSwitchBootModeResult.
        switch (caseIndex) {
            case 0:
                return FirmwareActivityUsb.onVerifyCodeResult(usb, (Integer) p1);
            case 1:
                return FirmwareActivityUsb.onFirmwareCheckResult(usb, (Integer) p1);
            case 2:
                return FirmwareActivityUsb.onPackageNameResult(usb, (Integer) p1);
            case 3:
                return FirmwareActivityUsb.onFirmwareContentResult(usb, (Integer) p1);
            case 4:
                return FirmwareActivityUsb.onMd5VerifyResult(usb, (Integer) p1);
            case 5:
                return FirmwareActivityUsb.onLoadingMsg(usb, (String) p1);
            case 6:
                return FirmwareActivityUsb.onDownloadResult(usb, (Boolean) p1);
            case 7:
                return FirmwareActivityUsb.onUsbDisconnect(usb, (Boolean) p1);
            case 8:
                // The Pair is cast without type arguments, so onTipDialogMsg alone decides how its
                // two elements are read.
                return FirmwareActivityUsb.onTipDialogMsg(usb, (Pair) p1);
            case 9:
                return FirmwareActivityUsb.onUpdateProgress(usb, (Float) p1);
            case 10:
                return FirmwareActivityUsb.onFirmwareBootModeResult(usb, (Integer) p1);
            default:
                return FirmwareActivityUsb.onSwitchBootModeResult(usb, (Integer) p1);
        }
    }
}
