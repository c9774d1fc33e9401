/*
 * Turns a home scene and a kind code into a no-argument callback. invoke passes the scene to one
 * of twenty-one static actions and returns whatever that action returns.
 */
package com.belrelix.welderen.df51.home.scene;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ApkUpdateCallback implements Function0 {
    public final /* synthetic */ int kind;
    /**
     * The same scene is handed to every action, so the callback keeps that scene reachable for as
     * long as it is held.
     */
    public final /* synthetic */ TabHomeScene scene;

    public /* synthetic */ ApkUpdateCallback(TabHomeScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 19 each select one action. Every other value, including negatives and 20 or
        // more, pushes the devices-found scene, so a new action needs its own case before the
        // default.
        switch (kind) {
            case 0: return TabHomeScene$bluetoothFix$1.startBluetoothFirmwareFix(scene);
            case 1: return TabHomeScene$getAPKVer$1.openGooglePlay(scene);
            case 2: return TabHomeScene$initInsturctionManual$1.hideLoading(scene);
            case 3: return TabHomeScene$onSupportModeEvent$3.pushObdScanIfElm327(scene);
            case 4: return TabHomeScene.deviceConnectAction(scene);
            case 5: return TabHomeScene.dashboardNavigationAction(scene);
            case 6: return TabHomeScene.initEventStepFour(scene);
            case 7: return TabHomeScene.smogCheckCallback(scene);
            case 8: return TabHomeScene.initEventStepOne(scene);
            case 9: return TabHomeScene.smogCheckAction(scene);
            case 10: return TabHomeScene.onInitEventTriggered(scene);
            case 11: return TabHomeScene.pushDevicesFoundAction(scene);
            case 12: return TabHomeScene.requestObdMenu(scene);
            case 13: return TabHomeScene.performanceTestingAction(scene);
            case 14: return TabHomeScene.initEventClickG(scene);
            case 15: return TabHomeScene.initEventClickE(scene);
            case 16: return TabHomeScene.runHomeAction(scene);
            case 17: return TabHomeScene.onInitEventAction(scene);
            case 18: return TabHomeScene.dismissAndRouteAction(scene);
            case 19: return TabHomeScene.initEventStepThree(scene);
            default:
                return TabHomeScene$interceptorCallback$1.pushDevicesFoundScene(scene);
        }
    }
}
