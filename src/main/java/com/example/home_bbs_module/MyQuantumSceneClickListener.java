/*
 * Click listener for MyQuantumScene that calls one of two handlers with the scene and the clicked
 * view, chosen by the mode given at construction.
 */
package com.example.home_bbs_module;

import android.view.View;

public final class MyQuantumSceneClickListener implements View.OnClickListener { // 我的量子圈

    public final MyQuantumScene scene;
    public final int mode;

    public MyQuantumSceneClickListener(MyQuantumScene scene, int mode) {
        this.mode = mode;
        this.scene = scene;
    }

    @Override
    public final void onClick(View v) { // 点击回调

        // Only mode 0 picks the first handler; every other mode picks the second.
        switch (mode) {
            case 0:
                MyQuantumScene.handleFirstClick(scene, v);
                return;
            default:
                MyQuantumScene.handleSecondClick(scene, v);
                return;
        }

    }

}
