package com.belrelix.welderen.df51.home.scene;

import com.evtavo.baisc.db.EvtaVoDBManager;
import com.evtavo.baisc.db.EvtaVoDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no scene, so only static providers are called. Kinds 0 to 8 each pick one, and every other
 * value returns the think-report DAO. The result is untyped, so callers must cast it.
 */
public final /* synthetic */ class DaoProvider implements Function0 {
    public final /* synthetic */ int kind;

    public /* synthetic */ DaoProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        EvtaVoDatabase db = EvtaVoDBManager.INSTANCE.getDb();
        switch (kind) {
            case 0: return db.createUserVehicleDao();
            case 1: return db.createUserInfoDao();
            case 2: return db.createObdDtcCodeDao();
            case 3: TabHomeScene.initAutoDiagnoseAction(); return Unit.INSTANCE;
            case 4: return db.createUserVehicleDao();
            case 5: return db.createSoftPackageDao();
            case 6: return db.createDeviceListDao();
            case 7: return db.createVinDecodeBrandDao();
            case 8: return db.createUserInfoDao();
            default: return db.createThinkReportDao();
        }
    }
}
