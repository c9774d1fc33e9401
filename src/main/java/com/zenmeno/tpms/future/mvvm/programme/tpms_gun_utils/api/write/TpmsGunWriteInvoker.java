/*
 * Adapts two static helpers of TpmsGunBleWriteApi to the Kotlin no-argument function type, so one
 * class can serve as either the show-loading or the hide-loading callback. classId picks the
 * helper, which is handed the stored loadingShow flag and api.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write;

import kotlin.jvm.functions.Function0;

public final class TpmsGunWriteInvoker implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final boolean loadingShow;
    public final TpmsGunBleWriteApi api;

    public TpmsGunWriteInvoker(boolean loadingShow, TpmsGunBleWriteApi api, int classId) {
        this.classId = classId;
        this.loadingShow = loadingShow;
        this.api = api;
    }

    @Override
    public final Object invoke() {
        // classId 0 picks the show helper; every other value, not only 1, falls through to the
        // hide helper.
        switch (this.classId) {
            case 0:
                return TpmsGunBleWriteApi.showLoadingIfNeeded$lambda$9$lambda$8(this.loadingShow, this.api);
            default:
                return TpmsGunBleWriteApi.hideLoadingIfNeeded$lambda$11$lambda$10(this.loadingShow, this.api);
        }
    }
}
