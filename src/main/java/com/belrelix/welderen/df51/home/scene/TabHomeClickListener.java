/*
 * Dispatches clicks on the home tab's many widgets to TabHomeScene, one listener instance per
 * widget, each created with its own fixed index. Most handlers receive the clicked view. A few
 * ignore it and call a no-argument method. Several indices share a handler, so more than one
 * widget can trigger the same action.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final class TabHomeClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    /**
     * Receives every dispatched click; the index alone decides which of its methods runs.
     */
    public final TabHomeScene scene;

    public TabHomeClickListener(TabHomeScene tabHomeScene, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scene = tabHomeScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        TabHomeScene tabHomeScene = this.scene;
        // Indices 0 to 28 each name one handler, and any other value goes to onReadCodesClick.
        // Renumbering a case changes behaviour for every listener built with that number.
        switch (caseIndex) {
            case 0:
                // Indices 0 and 1 are the close and confirm buttons of the firmware upgrade
                // prompt.
                tabHomeScene.onUpgradeBinClose(view);
                return;
            case 1:
                tabHomeScene.onUpgradeBinConfirm(view);
                return;
            case 2:
                // Indices 2 and 3 both call onNotSupportClick, so either may be bound to a widget
                // whose feature is not supported.
                tabHomeScene.onNotSupportClick(view);
                return;
            case 3:
                tabHomeScene.onNotSupportClick(view);
                return;
            case 4:
                // Takes no view, unlike most cases.
                tabHomeScene.pushDevicesFoundSence();
                return;
            case 5:
                // Indices 5 to 7 share onCdlClick and differ only in the value passed in. The
                // getter runs at click time, not when the listener is built, so the scene's
                // current value is used.
                tabHomeScene.onCdlClick(tabHomeScene.getBRAKE());
                return;
            case 6:
                tabHomeScene.onCdlClick(tabHomeScene.getBATTERY());
                return;
            case 7:
                tabHomeScene.onCdlClick(tabHomeScene.getOIL());
                return;
            case 8:
                // Indices 8, 9 and 10 all reach oilPriceClick, which takes no view.
                tabHomeScene.oilPriceClick();
                return;
            case 9:
                tabHomeScene.oilPriceClick();
                return;
            case 10:
                tabHomeScene.oilPriceClick();
                return;
            case 11:
                tabHomeScene.onNoConnectTipClick(view);
                return;
            case 12:
                tabHomeScene.onMaintenanceClick(view);
                return;
            case 13:
                tabHomeScene.onGptClick(view);
                return;
            case 14:
                tabHomeScene.onSmogClickA(view);
                return;
            case 15:
                tabHomeScene.onSmogClickB(view);
                return;
            case 16:
                tabHomeScene.onCoverageClick(view);
                return;
            case 17:
                tabHomeScene.onPerformanceClick(view);
                return;
            case 18:
                tabHomeScene.onAutoDiagnoseClick(view);
                return;
            case 19:
                tabHomeScene.onManualClick(view);
                return;
            case 20:
                tabHomeScene.onAlarmClick(view);
                return;
            case 21:
                tabHomeScene.onMilStatusClick(view);
                return;
            case 22:
                tabHomeScene.onBoxClickA(view);
                return;
            case 23:
                tabHomeScene.onBoxClickB(view);
                return;
            case 24:
                tabHomeScene.onObdFaultClick(view);
                return;
            case 25:
                // Takes no view, like 4, 8, 9 and 10.
                tabHomeScene.vehicleSelect();
                return;
            case 26:
                tabHomeScene.onReportClick(view);
                return;
            case 27:
                tabHomeScene.onEnhancedDiagnosticsClick(view);
                return;
            case 28:
                tabHomeScene.onAddDeviceClick(view);
                return;
            default:
                // Reached by 29 and by every other value not listed, negatives included.
                tabHomeScene.onReadCodesClick(view);
                return;
        }
    }
}
