/*
 * Click listener for MyDeviceScene: kind 0 pushes the device-found scene and any other kind pushes
 * the device activity, each static method receiving the scene and the clicked view.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class MyDeviceClickListener implements View.OnClickListener {
    public final int kind;
    public final MyDeviceScene scene;

    public MyDeviceClickListener(MyDeviceScene myDeviceScene, int i) {
        this.kind = i;
        this.scene = myDeviceScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MyDeviceScene.pushDeviceFoundScene(this.scene, view);
                return;
            default:
                MyDeviceScene.pushDeviceActivity(this.scene, view);
                return;
        }
    }
}
