/*
 * Supplies the request-configuration step for the user-info calls: selector 0 passes the captured
 * message and a UrlRequest to the get-user-info builder, and any other value passes it with a
 * BodyRequest to the update builder.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class AccountUserInfoRequest implements Function1 {
    public final int selector;
    public final AccountLoginUserInfoMessage message;

    public AccountUserInfoRequest(AccountLoginUserInfoMessage accountLoginUserInfoMessage, int n) {
        this.selector = n;
        this.message = accountLoginUserInfoMessage;
    }

    @Override
    public final Object invoke(Object p0) {
        // The argument type must match the selector; a BodyRequest given to case 0 fails at the
        // cast.
        switch (this.selector) {
            default: {
                return AccountLoginMessenger$updateUserInfo$1.configureRequest(this.message, (BodyRequest)p0);
            }
            case 0: {
                return AccountLoginMessenger$getUserInfo$1.configureRequest(this.message, (UrlRequest)p0);
            }
        }
    }
}
