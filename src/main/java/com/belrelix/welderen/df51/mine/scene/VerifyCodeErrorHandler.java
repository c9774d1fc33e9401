/*
 * Scope callback for the account-cancellation verify-code screen covering five error and finally
 * paths with one class: invoke casts its two arguments to AndroidScope and Throwable and passes
 * them with the scene to the handler kind selects, returning its result.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class VerifyCodeErrorHandler implements Function2 {
    public final int kind;
    public final AccountCancellationGetVerifyCodeScene scene;

    public VerifyCodeErrorHandler(AccountCancellationGetVerifyCodeScene accountCancellationGetVerifyCodeScene, int i) {
        this.kind = i;
        this.scene = accountCancellationGetVerifyCodeScene;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        // Kind 0 is the login catch, 1 the init-data finally, 2 and 3 the verify-code and get-code
        // errors; 4 and every other value reach onGetCodeFinally.
        switch (i) {
            case 0:
                return AccountCancellationGetVerifyCodeScene.onLoginCatch(this.scene, androidScope, th);
            case 1:
                return AccountCancellationGetVerifyCodeScene.onInitDataFinally(this.scene, androidScope, th);
            case 2:
                return AccountCancellationGetVerifyCodeScene.onVerifyCodeError(this.scene, androidScope, th);
            case 3:
                return AccountCancellationGetVerifyCodeScene.onGetCodeError(this.scene, androidScope, th);
            default:
                return AccountCancellationGetVerifyCodeScene.onGetCodeFinally(this.scene, androidScope, th);
        }
    }
}
