package com.belrelix.welderen.df51.home.scene;

import android.view.View;

/**
 * Second set of home tab click routes, kept apart from TabHomeClickListener. The same index means
 * a different handler in each class.
 */
public final class TabHomeSecondClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    public final TabHomeScene scene;

    public TabHomeSecondClickListener(TabHomeScene tabHomeScene, int i) {
        this.caseIndex = i;
        this.scene = tabHomeScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        TabHomeScene tabHomeScene = this.scene;
        // Indices 0 to 18 each name one handler, and any other value reaches fullModelClick.
        // Several names differ only in their suffix, so match the full name when editing. Changing
        // a number rebinds every listener constructed with it.
        switch (caseIndex) {
            case 0:
                TabHomeScene.initEventClickC$lambda$4$lambda$1(tabHomeScene, view);
                return;
            case 1:
                TabHomeScene.onInitEventFirstClick$lambda$4$lambda$13(tabHomeScene, view);
                return;
            case 2:
                TabHomeScene.handleInitClick$lambda$44(tabHomeScene, view);
                return;
            case 3:
                TabHomeScene.dashboardClick2$lambda$13(tabHomeScene, view);
                return;
            case 4:
                TabHomeScene.evapTestClick$lambda$9$lambda$5(tabHomeScene, view);
                return;
            case 5:
                TabHomeScene.imClick$lambda$30(tabHomeScene, view);
                return;
            case 6:
                TabHomeScene.onGoVehicleInfoClick$lambda$9$lambda$7(tabHomeScene, view);
                return;
            case 7:
                TabHomeScene.pushDevicesFoundClick$lambda$2(tabHomeScene, view);
                return;
            case 8:
                TabHomeScene.onConnectNowClick$lambda$9$lambda$6(tabHomeScene, view);
                return;
            case 9:
                TabHomeScene.onDeviceActivityClick$lambda$9$lambda$8(tabHomeScene, view);
                return;
            case 10:
                TabHomeScene.monitorTestClick$lambda$11$lambda$10(tabHomeScene, view);
                return;
            case 11:
                TabHomeScene.onGoDatasteamClick$lambda$9$lambda$11(tabHomeScene, view);
                return;
            case 12:
                TabHomeScene.o2Click$lambda$9$lambda$3(tabHomeScene, view);
                return;
            case 13:
                TabHomeScene.onGoMilClick$lambda$9$lambda$4(tabHomeScene, view);
                return;
            case 14:
                TabHomeScene.freezeFrameClick$lambda$9$lambda$9(tabHomeScene, view);
                return;
            case 15:
                TabHomeScene.onGoOBDScanClick$lambda$7(tabHomeScene, view);
                return;
            case 16:
                TabHomeScene.onDiagModeClick$lambda$9$lambda$15(tabHomeScene, view);
                return;
            case 17:
                TabHomeScene.performanceTestingClick$lambda$9$lambda$14(tabHomeScene, view);
                return;
            default:
                TabHomeScene.fullModelClick$lambda$43(tabHomeScene, view);
                return;
        }
    }
}
