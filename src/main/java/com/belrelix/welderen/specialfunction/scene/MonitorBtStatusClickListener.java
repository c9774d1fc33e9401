/*
 * Routes clicks for three controls of a BaseMonitorBtStatusScene through one listener class. An id
 * of 0 goes to the close handler, 1 to the connect handler, and anything else to the
 * how-to-connect handler. Each handler is given the scene and the clicked view.
 */
package com.belrelix.welderen.specialfunction.scene;

import android.view.View;

public final class MonitorBtStatusClickListener implements View.OnClickListener {
    public final int id;
    public final BaseMonitorBtStatusScene scene;

    public MonitorBtStatusClickListener(BaseMonitorBtStatusScene baseMonitorBtStatusScene, int i) {
        this.id = i;
        this.scene = baseMonitorBtStatusScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                BaseMonitorBtStatusScene.onCloseClick(this.scene, view);
                break;
            case 1:
                BaseMonitorBtStatusScene.onConnectClick(this.scene, view);
                break;
            // The default covers every id other than 0 and 1, not only 2.
            default:
                BaseMonitorBtStatusScene.onHowToConnectClick(this.scene, view);
                break;
        }
    }
}
