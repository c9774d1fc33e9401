package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback for forgot-password requests that casts its arguments to a scope and a
 * throwable and forwards them, with the scene, to the error or finally handler.
 */
public final class ForgetPswErrorHandler implements Function2 {
    public final int kind;

    public final ForgetPswScene scene;

    public ForgetPswErrorHandler(ForgetPswScene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final Object invoke(Object scope, Object error) {
        Object result;
        // Kind 0 calls onRequestError; every other value calls onRequestFinally, and the handler's
        // result is returned unchanged.
        switch (this.kind) {
            case 0:
                result = ForgetPswScene.onRequestError(this.scene, (AndroidScope) scope, (Throwable) error);
                break;
            default:
                result = ForgetPswScene.onRequestFinally(this.scene, (AndroidScope) scope, (Throwable) error);
        }
        return result;
    }
}
