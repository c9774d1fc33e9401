/*
 * Supplies the BodyRequest configuration for the register calls from a captured register message:
 * 0 configures device activation, 1 registration, and any other value the verification-code send.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;

import kotlin.jvm.functions.Function1;

public final class RegisterRequestAction implements Function1 {
    public final int selector;
    public final RegisterMessage message;

    public RegisterRequestAction(RegisterMessage registerMessage, int n) {
        this.selector = n;
        this.message = registerMessage;
    }

    @Override
    public final Object invoke(Object p0) {
        // Every branch expects a BodyRequest, so only the target builder changes with the
        // selector.
        switch (this.selector) {
            default: {
                return RegisterMessenger$sendRegisterVerificationCode$1.configureRequest(this.message, (BodyRequest)p0);
            }
            case 1: {
                return RegisterMessenger$register$1.configureRequest(this.message, (BodyRequest)p0);
            }
            case 0: {
                return RegisterMessenger$deviceActivation$1.configureRequest(this.message, (BodyRequest)p0);
            }
        }
    }
}
