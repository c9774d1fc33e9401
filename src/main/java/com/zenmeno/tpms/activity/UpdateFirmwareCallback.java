/*
 * Dispatches each Function1 call to one of seventeen UpdateFirmwareActivity handlers, chosen by
 * the type code fixed when the callback is built. Each instance is bound to one activity and one
 * code. invoke casts the untyped argument to the type its handler expects, then passes it along
 * with the activity. The handler's return value is returned unchanged, so the caller sees exactly
 * what the activity method produced.
 */
package com.zenmeno.tpms.activity;

import com.zenmeno.tpms.entity.TpmsVersionInfo;
import com.zenmeno.tpms.entity.VersionInfo;

import java.io.File;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class UpdateFirmwareCallback implements Function1 {
    public final int type;
    public final UpdateFirmwareActivity activity;

    public UpdateFirmwareCallback(UpdateFirmwareActivity updateFirmwareActivity, int i) {
        this.type = i;
        this.activity = updateFirmwareActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Several codes share an argument type: 1, 7, 8 and 10 to 14 take an Integer, 4 and 9 a
        // String, and 15 and the default a Boolean. A right-typed value under the wrong code
        // therefore reaches another handler without error, while a wrong-typed value throws
        // ClassCastException.
        switch (this.type) {
            case 0:
                return UpdateFirmwareActivity.onVersionTipChanged(this.activity, (Pair) obj);
            case 1:
                return UpdateFirmwareActivity.onStepChanged(this.activity, (Integer) obj);
            case 2:
                return UpdateFirmwareActivity.onVersionInfoChanged(this.activity, (VersionInfo.ClientInfo) obj);
            case 3:
                return UpdateFirmwareActivity.onDownloadProgress(this.activity, (Float) obj);
            case 4:
                return UpdateFirmwareActivity.onVersionErrorMsg(this.activity, (String) obj);
            case 5:
                return UpdateFirmwareActivity.onDownloadFileReady(this.activity, (File) obj);
            case 6:
                return UpdateFirmwareActivity.onTpmsVersionResult(this.activity, (TpmsVersionInfo) obj);
            case 7:
                return UpdateFirmwareActivity.onBootModeResult(this.activity, (Integer) obj);
            case 8:
                return UpdateFirmwareActivity.onSwitchBootModeResult(this.activity, (Integer) obj);
            case 9:
                return UpdateFirmwareActivity.onCheckingMsgChanged(this.activity, (String) obj);
            case 10:
                return UpdateFirmwareActivity.onVerificationCodeResult(this.activity, (Integer) obj);
            case 11:
                return UpdateFirmwareActivity.onFirmwareDownloadResult(this.activity, (Integer) obj);
            case 12:
                return UpdateFirmwareActivity.onFirmwareNameResult(this.activity, (Integer) obj);
            case 13:
                return UpdateFirmwareActivity.onFirmwareContentResult(this.activity, (Integer) obj);
            case 14:
                return UpdateFirmwareActivity.onMd5VerifyResult(this.activity, (Integer) obj);
            case 15:
                return UpdateFirmwareActivity.onFirmwareUpdateStart(this.activity, (Boolean) obj);
            // Code 16 and every value outside 0 to 15 land here, for example 17 or -1.
            default:
                return UpdateFirmwareActivity.onFirmwareDataReady(this.activity, (Boolean) obj);
        }
    }
}
