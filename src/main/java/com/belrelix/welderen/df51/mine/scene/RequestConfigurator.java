/*
 * Configures a network request with one stored string: the kind picks one of seven static
 * configure methods across several scenes. The request given to invoke is passed to that method
 * with the string, and its result is returned.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class RequestConfigurator implements Function1 {
    // Selects which request builder this instance forwards to
    public final int kind;
    public final String value;

    public RequestConfigurator(String str, int i) {
        kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return AccountSettingsScene$selectPic$1$1.configureRequest(this.value, (BodyRequest) obj);
            // Only kind 1 expects a UrlRequest; every other kind casts the argument to
            // BodyRequest, so the request type must match the kind.
            case 1:
                return FcaBuyScene$initFcaTime$1.configureRequest(this.value, (UrlRequest) obj);
            case 2:
                return ForgetPswScene$getCode$1.configureFirstRequest(this.value, (BodyRequest) obj);
            case 3:
                return ForgetPswScene$getCode$1.configureSecondRequest(this.value, (BodyRequest) obj);
            case 4:
                return LoginScene$initData$1$3$1.configureRequest(this.value, (BodyRequest) obj);
            case 5:
                return RegistScene$getCode$2.configureFirstRequest(this.value, (BodyRequest) obj);
            // Kind 6 and any value above 6 or below 0 use the second registration configurator.
            default:
                return RegistScene$getCode$2.configureSecondRequest(this.value, (BodyRequest) obj);
        }
    }
}
