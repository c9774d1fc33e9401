/*
 * Observer with no scene reference: kind 0 forwards each value to LoginScene.onLoginStateEvent,
 * every other kind to MineEmailVerificationScene.onVerifyCodeReceived, both static calls taking
 * only the emitted object.
 */
package com.belrelix.welderen.df51.mine.scene;

import androidx.lifecycle.Observer;

public final class EmailVerificationObserver implements Observer {
    public final int kind;

    public EmailVerificationObserver(int i) {
        this.kind = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                LoginScene.onLoginStateEvent(obj);
                return;
            default:
                MineEmailVerificationScene.onVerifyCodeReceived(obj);
                return;
        }
    }
}
