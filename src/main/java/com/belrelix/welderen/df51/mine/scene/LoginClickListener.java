/*
 * Click listener for LoginScene: kind 0 sends the scene and clicked view to onLoginClick, every
 * other kind to onForgetPasswordClick, so one class serves both buttons.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginScene scene;

    public LoginClickListener(LoginScene loginScene, int i) {
        this.kind = i;
        this.scene = loginScene;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                LoginScene.onLoginClick(this.scene, view);
                return;
            default:
                LoginScene.onForgetPasswordClick(this.scene, view);
                return;
        }
    }
}
