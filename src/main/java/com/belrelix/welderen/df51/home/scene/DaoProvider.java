package com.belrelix.welderen.df51.home.scene;

import kotlin.jvm.functions.Function0;

/**
 * Holds no scene, so only static providers are called. Kinds 0 to 8 each pick one, and every other
 * value returns getThinkReportDao2. The result is untyped, so callers must cast it.
 */
public final /* synthetic */ class DaoProvider implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ DaoProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return ELMDTCDetailScene.provideUserVehicleDao();
            case 1: return ELMDTCDetailScene.provideUserInfoDao();
            case 2: return OBDScanScene.createObdDtcCodeDao();
            case 3: return TabHomeScene.initAutoDiagnoseAction();
            case 4: return TabHomeScene.getUserVehicleDao2();
            case 5: return TabHomeScene.getSoftPackageDao2();
            case 6: return TabHomeScene.getCarDeviceListDao2();
            case 7: return TabHomeScene.getVinDecodeBrandDao2();
            case 8: return TabHomeScene.getUserInfoDao2();
            default: return TabHomeScene.getThinkReportDao2();
        }
    }
}
