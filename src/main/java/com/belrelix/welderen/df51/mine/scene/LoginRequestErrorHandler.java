/*
 * Scope catch or finally callback for phone login that also carries the phone string given at
 * construction, passing it with the LoginScene, scope and Throwable to onPhoneLoginCatch for kind
 * 0 or onPhoneLoginFinally for any other kind.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class LoginRequestErrorHandler implements Function2 {
    public final int kind;
    public final LoginScene scene;
    /**
     * Set once in the constructor and final, so both handlers see the value as it was when this
     * handler was built.
     */
    public final String phone;

    public LoginRequestErrorHandler(LoginScene loginScene, String str, int i) {
        this.kind = i;
        this.scene = loginScene;
        this.phone = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return LoginScene.onPhoneLoginCatch(this.scene, this.phone, androidScope, th);
            default:
                return LoginScene.onPhoneLoginFinally(this.scene, this.phone, androidScope, th);
        }
    }
}
