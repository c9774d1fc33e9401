/*
 * Forwards an AndroidScope and Throwable from a two-argument Kotlin callback, together with the
 * captured user-info message and account messenger, to the get-user-info error handler when the
 * selector is 0 and to the update-user-info handler for any other value.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class AccountLoginErrorHandler implements Function2 {
    public final int selector;
    public final AccountLoginUserInfoMessage message;
    public final AccountLoginMessenger messenger;

    public AccountLoginErrorHandler(AccountLoginUserInfoMessage accountLoginUserInfoMessage, AccountLoginMessenger accountLoginMessenger, int n) {
        this.selector = n;
        this.message = accountLoginUserInfoMessage;
        this.messenger = accountLoginMessenger;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Uses the same numbering as AccountUserInfoRequest, where 0 builds the get request, so
        // one int pairs a request with its error handler.
        switch (this.selector) {
            default: {
                return AccountLoginMessenger.onUpdateUserInfoError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 0: {
                return AccountLoginMessenger.onGetUserInfoError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
        }
    }
}
