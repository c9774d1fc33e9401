/*
 * Calls one of eleven static no-argument functions chosen by branch and returns the result. Three
 * of them supply data access objects for the report and service screens. The other eight, from
 * FullModeScene, open individual diagnostic features.
 */
package com.belrelix.welderen.df51.service.scene;

import kotlin.jvm.functions.Function0;

public final class ScreenSceneInvoker implements Function0 {
    public final int branch;

    public ScreenSceneInvoker(int i) {
        this.branch = i;
    }

    @Override
    public final Object invoke() {
        // No scene reference is stored, so every target is static. Any value above 9 or below 0
        // returns the user vehicle DAO.
        switch (this.branch) {
            case 0:
                return DiagnoseReportScene.provideUserInfoDao();
            case 1:
                return FullModeScene.openObdScan();
            case 2:
                return FullModeScene.openDatastream();
            case 3:
                return FullModeScene.openImTest();
            case 4:
                return FullModeScene.openFreezeFrame();
            case 5:
                return FullModeScene.openO2Sensor();
            case 6:
                return FullModeScene.openMonitorTest();
            case 7:
                return FullModeScene.openVehicleInfo();
            case 8:
                return FullModeScene.openEvapTest();
            case 9:
                return TabServiceScene.fetchUserInfoDao();
            default:
                return TabServiceScene.fetchUserVehicleDao();
        }
    }
}
