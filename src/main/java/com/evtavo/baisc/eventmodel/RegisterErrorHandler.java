/*
 * Forwards an AndroidScope and Throwable with the captured register message and messenger to the
 * device-activation (0), register (1) or, for any other selector, send-verification-code error
 * handler.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class RegisterErrorHandler implements Function2 {
    public final int selector;
    public final RegisterMessage message;
    public final RegisterMessenger messenger;

    public RegisterErrorHandler(RegisterMessage registerMessage, RegisterMessenger registerMessenger, int n) {
        this.selector = n;
        this.message = registerMessage;
        this.messenger = registerMessenger;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Numbering matches RegisterRequestAction, so one int selects both the request builder and
        // its error handler.
        switch (this.selector) {
            default: {
                return RegisterMessenger.onSendRegisterVerificationCodeError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 1: {
                return RegisterMessenger.onRegisterError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 0: {
                return RegisterMessenger.onDeviceActivationError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
        }
    }

    /**
     * Messenger-first form with no selector argument; it always sets 0, the device-activation
     * error path, like the three-argument form given 0.
     */
    public RegisterErrorHandler(RegisterMessenger registerMessenger, RegisterMessage registerMessage) {
        this.selector = 0;
        this.messenger = registerMessenger;
        this.message = registerMessage;
    }
}
