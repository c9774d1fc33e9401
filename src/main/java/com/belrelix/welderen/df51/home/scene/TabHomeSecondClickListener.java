/*
 * Dispatches clicks from a second set of home tab widgets to TabHomeScene, with one listener
 * instance per widget and a fixed index each. Most cases pass the clicked view to a scene method.
 * Others go through companion helpers, the devices-found screen, or an interceptor listener.
 */
package com.belrelix.welderen.df51.home.scene;

import android.view.View;

public final class TabHomeSecondClickListener implements View.OnClickListener {
    // Selects which of the scene's handlers this listener forwards to.
    public final int caseIndex;
    /**
     * Scene that receives each click, and that is also passed to the companion helpers as an
     * argument.
     */
    public final TabHomeScene scene;

    public TabHomeSecondClickListener(TabHomeScene tabHomeScene, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scene = tabHomeScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        TabHomeScene tabHomeScene = this.scene;
        // Indices 0 to 17 each name one handler, and any other value reaches onGoFullModelClick.
        // Changing a number rebinds every listener constructed with it.
        switch (caseIndex) {
            case 0:
                tabHomeScene.onDashboardEntryClick(view);
                return;
            case 1:
                tabHomeScene.onDataStreamEntryClick(view);
                return;
            case 2:
                tabHomeScene.onNoConnectTipClick(view);
                return;
            case 3:
                tabHomeScene.onGoDashboardClick(view);
                return;
            case 4:
                tabHomeScene.onGoEVAPTestClick(view);
                return;
            case 5:
                tabHomeScene.onGoIMClick(view);
                return;
            case 6:
                tabHomeScene.onGoVehicleInfoClick(view);
                return;
            case 7:
                // Takes no view, like index 4 of the other home tab listener.
                tabHomeScene.pushDevicesFoundSence();
                return;
            case 8:
                // Indices 8 and 9 call static helpers on TabHomeScene.Companion, passing the scene
                // and view explicitly.
                TabHomeScene.Companion.dismissAndPreparePermissions(tabHomeScene, view);
                return;
            case 9:
                TabHomeScene.Companion.dismissAndOpenActivityDevice(tabHomeScene, view);
                return;
            case 10:
                tabHomeScene.onGoMonitorTestClick(view);
                return;
            case 11:
                tabHomeScene.onGoDatastreamClick(view);
                return;
            case 12:
                tabHomeScene.onGoO2Click(view);
                return;
            case 13:
                tabHomeScene.onGoMilClick(view);
                return;
            case 14:
                tabHomeScene.onGoFreezeFrameClick(view);
                return;
            case 15:
                tabHomeScene.onGoOBDScanClick(view);
                return;
            case 16:
                // diagModeInterceptor is called on each click and its result is asked to handle
                // the view, so the interceptor in use at click time decides the outcome.
                tabHomeScene.diagModeInterceptor().onClick(view);
                return;
            case 17:
                tabHomeScene.onGoPerformanceTestingClick(view);
                return;
            default:
                // Reached by 18 and by any other unlisted index.
                tabHomeScene.onGoFullModelClick(view);
                return;
        }
    }
}
