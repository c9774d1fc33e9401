/*
 * Kotlin function object that forwards one value to a LoginActivity handler chosen by type: either
 * a String message or a BaseResult.
 */
package com.zenmeno.tpms.activity;

import com.evtavo.baseres.base.net.bean.BaseResult;

import kotlin.jvm.functions.Function1;

public final class LoginCallback2 implements Function1 {
    public final int type;
    public final LoginActivity activity;

    public LoginCallback2(LoginActivity loginActivity, int i) {
        this.type = i;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Code 0 casts to String; every other code casts to BaseResult, so a mismatched argument
        // throws ClassCastException.
        switch (this.type) {
            case 0:
                return LoginActivity.onErrorMessage(this.activity, (String) obj);
            default:
                return LoginActivity.onLoginResult(this.activity, (BaseResult) obj);
        }
    }
}
