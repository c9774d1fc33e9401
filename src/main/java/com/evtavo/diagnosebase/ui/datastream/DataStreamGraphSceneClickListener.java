/*
 * Gives a DataStreamGraphScene two click listeners from one class. Id 0 forwards to the scene
 * event's onPrimaryViewClick and any other id to onSecondaryViewClick, each with the scene and the
 * clicked view.
 */
package com.evtavo.diagnosebase.ui.datastream;

import android.view.View;

public final class DataStreamGraphSceneClickListener implements View.OnClickListener {
    public final int classId;
    public final DataStreamGraphScene scene;

    public DataStreamGraphSceneClickListener(DataStreamGraphScene dataStreamGraphScene, int i) {
        this.classId = i;
        this.scene = dataStreamGraphScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any nonzero id, not just 1, takes the secondary path.
        switch (this.classId) {
            case 0:
                DataStreamGraphScene.DataStreamGraphSceneEvent.onPrimaryViewClick(this.scene, view);
                return;
            default:
                DataStreamGraphScene.DataStreamGraphSceneEvent.onSecondaryViewClick(this.scene, view);
                return;
        }
    }
}
