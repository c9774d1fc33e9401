/*
 * Invoke casts its two arguments to AndroidScope and Throwable and passes them with the LoginScene
 * to onLoginCatch for kind 0, or to onLoginFinally for any other kind, returning that method's
 * result to the scope.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class LoginErrorHandler implements Function2 {
    public final int kind;
    public final LoginScene scene;

    public LoginErrorHandler(LoginScene loginScene, int i) {
        this.kind = i;
        this.scene = loginScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return LoginScene.onLoginCatch(this.scene, androidScope, th);
            default:
                return LoginScene.onLoginFinally(this.scene, androidScope, th);
        }
    }
}
