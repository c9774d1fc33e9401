/*
 * No-argument factory that carries only a kind and no scene, calling one of 28 static scene
 * methods, most of them named as getters for user info, device list, user vehicle, ThinkReport or
 * soft package DAOs. Several scenes supply the same DAO under different numbers, so the number,
 * not the DAO type, fixes which scene's method runs.
 */
package com.belrelix.welderen.df51.mine.scene;

import kotlin.jvm.functions.Function0;

public final class SceneStaticSupplier implements Function0 {
    public final int kind;

    public SceneStaticSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Numbers are grouped by scene in alphabetical order, e.g. 8 to 11 are the four
        // ChangePswScene getters; any kind above 26 or below 0 reaches
        // TabMineScene.createUserInfoDao.
        switch (this.kind) {
            case 0:
                return AccountCancellationGetVerifyCodeScene.createDeviceListDao();
            case 1:
                return AccountCancellationGetVerifyCodeScene.createUserInfoDao();
            case 2:
                return AccountCancellationLastStepScene.obtainUserInfoDao();
            case 3:
                return AccountCancellationLastStepScene.obtainThinkReportDao();
            case 4:
                return AccountCancellationLastStepScene.obtainUserVehicleDao();
            case 5:
                return AccountSettingsScene.loadUserInfoDao();
            case 6:
                return ActivityDeviceScene.provideDeviceListDao();
            case 7:
                return AddVehicleScene.createSoftPackageDao();
            case 8:
                return ChangePswScene.getUserInfoDao();
            case 9:
                return ChangePswScene.getThinkReportDao();
            case 10:
                return ChangePswScene.getDeviceListDao();
            case 11:
                return ChangePswScene.getUserVehicleDao();
            case 12:
                return ChooseJobScene.getDbUserInfoDao();
            case 13:
                return FeedbackSubmitScene.obtainUserVehicleDao();
            case 14:
                return FeedbackSubmitScene.obtainDeviceListDao();
            case 15:
                return LoginScene.loadUserInfoDao();
            case 16:
                return LoginScene.loadThinkReportDao();
            case 17:
                return LoginScene.loadDeviceListDao();
            case 18:
                return LoginScene.loadUserVehicleDao();
            // Unlike its neighbours this case calls returnUnit, so kind 19 yields that method's
            // result rather than one of the DAO getters.
            case 19:
                return MineAutomotiveSoftwareScene.returnUnit();
            case 20:
                return MyDeviceScene.createDeviceListDao();
            case 21:
                return MyVehicleScene.provideUserVehicleDao();
            case 22:
                return SettingScene.fetchUserInfoDao();
            case 23:
                return SettingScene.fetchThinkReportDao();
            case 24:
                return SettingScene.fetchDeviceListDao();
            case 25:
                return SettingScene.fetchUserVehicleDao();
            case 26:
                return TabMineScene.createUserVehicleDao();
            default:
                return TabMineScene.createUserInfoDao();
        }
    }
}
