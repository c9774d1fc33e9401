/*
 * Adapts a re-login callback to a Kotlin Function0: invoke() passes the stored callback to one of
 * two static LoginFunction methods, picked by the kind fixed at construction.
 */
package com.evtavo;

import com.evtavo.diagnosebase.basic.IReLoginResultCallback;

import kotlin.jvm.functions.Function0;

public final class LoginCallbackSupplier implements Function0 {
    public final int kind;
    public final IReLoginResultCallback callback;

    public LoginCallbackSupplier(IReLoginResultCallback iReLoginResultCallback, int i) {
        this.kind = i;
        this.callback = iReLoginResultCallback;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return LoginFunction.notifyLoginSuccess(this.callback);
            // Every kind except 0 lands here.
            default:
                return LoginFunction.notifyLoginFailure(this.callback);
        }
    }
}
