/*
 * Routes an AndroidScope and Throwable to either the activation error handler or the activation
 * finally handler, passing the captured message and messenger first.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ActivationErrorHandler implements Function2 {
    public final int selector;
    public final ActivationMessage activationMessage;
    public final ActivationMessenger activationMessenger;

    /**
     * Parameter order picks the behaviour: message then messenger fixes selector 0, the error
     * path.
     */
    public ActivationErrorHandler(ActivationMessage activationMessage, ActivationMessenger activationMessenger) {
        this.selector = 0;
        this.activationMessage = activationMessage;
        this.activationMessenger = activationMessenger;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return ActivationMessenger.onActivationError(this.activationMessage, this.activationMessenger, (AndroidScope) obj, (Throwable) obj2);
            default:
                return ActivationMessenger.onActivationFinally(this.activationMessage, this.activationMessenger, (AndroidScope) obj, (Throwable) obj2);
        }
    }

    /**
     * Messenger then message fixes selector 1, which reaches the finally handler through the
     * default branch; both constructors still forward message before messenger.
     */
    public ActivationErrorHandler(ActivationMessenger activationMessenger, ActivationMessage activationMessage) {
        this.selector = 1;
        this.activationMessenger = activationMessenger;
        this.activationMessage = activationMessage;
    }
}
