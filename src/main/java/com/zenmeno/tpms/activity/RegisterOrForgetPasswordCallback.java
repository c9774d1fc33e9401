/*
 * Adapts five RegisterOrForgetPasswordActivityNew result handlers to Kotlin's Function1. Each
 * instance is bound to one activity and one type code, and invoke casts its untyped argument to
 * the type that handler takes before calling it.
 */
package com.zenmeno.tpms.activity;

import com.evtavo.baseres.entity.MerchantInfo;

import kotlin.jvm.functions.Function1;

public final class RegisterOrForgetPasswordCallback implements Function1 {
    public final int type;
    public final RegisterOrForgetPasswordActivityNew activity;

    public RegisterOrForgetPasswordCallback(RegisterOrForgetPasswordActivityNew registerOrForgetPasswordActivityNew, int i) {
        this.type = i;
        this.activity = registerOrForgetPasswordActivityNew;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0 to 3 all take a Boolean, so a Boolean sent under the wrong code reaches the
        // wrong handler without any error. Code 4 and every other value cast to MerchantInfo.
        switch (this.type) {
            case 0:
                return RegisterOrForgetPasswordActivityNew.onLoginResult(this.activity, (Boolean) obj);
            case 1:
                return RegisterOrForgetPasswordActivityNew.onResultFinish(this.activity, (Boolean) obj);
            case 2:
                return RegisterOrForgetPasswordActivityNew.onFindPasswordResult(this.activity, (Boolean) obj);
            case 3:
                return RegisterOrForgetPasswordActivityNew.onVerifyCodeSent(this.activity, (Boolean) obj);
            default:
                return RegisterOrForgetPasswordActivityNew.onMerchantInfoLoaded(this.activity, (MerchantInfo) obj);
        }
    }
}
