package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

/**
 * Configures outgoing requests for login, registration, password reset and device rename,
 * capturing two strings at construction and handing them, with the request, to the configurer
 * selected by kind.
 */
public final class RequestBodyFunction implements Function1 {
    public final int kind;

    /**
     * Passed to the handler unchanged and in this order; the meaning of first and second is set by
     * each handler, not here.
     */
    public final String first;

    public final String second;

    /**
     * Kind 1 expects a UrlRequest at invoke time and every other kind a BodyRequest, so it must
     * agree with the request builder that will call it.
     */
    public RequestBodyFunction(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object request) {
        Object result;
        switch (this.kind) {
            case 0:
                // Each case casts the request before calling, so a mismatch between kind and
                // request type throws ClassCastException instead of silently misconfiguring.
                result = ForgetPswScene$checkCodeReq$1.configureRequest(this.first, this.second, (BodyRequest) request);
                break;
            case 1:
                result = LoginScene$checkThirdRegis$1.configureRequest(this.first, this.second, (UrlRequest) request);
                break;
            case 2:
                result = LoginScene$loginReq$1.configureRequest(this.first, this.second, (BodyRequest) request);
                break;
            case 3:
                result = MyDeviceScene$renameDevice$1.configureRequest(this.first, this.second, (BodyRequest) request);
                break;
            case 4:
                result = RegistScene$checkCodeReq$1.configureRequest(this.first, this.second, (BodyRequest) request);
                break;
            default:
                // Kinds 5 and above, and negative values, all reach this handler, which configures
                // a BodyRequest.
                result = RegistScene$onClick$2$1.configureRequest(this.first, this.second, (BodyRequest) request);
        }
        return result;
    }
}
