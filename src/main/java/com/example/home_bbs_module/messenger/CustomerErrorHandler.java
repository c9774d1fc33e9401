/*
 * Dispatches a scope and a Throwable to one of six static CustomerMessenger handlers, chosen by a
 * code set at construction. Each handler gets the stored messenger, and its result is returned
 * unchanged.
 */
package com.example.home_bbs_module.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

/**
* Error handler for the customer messenger operations.
*/
public final class CustomerErrorHandler implements Function2 {
    public final CustomerMessenger messenger;
    /**
     * Codes 0 to 4 map one to one onto handlers; every other value, 5 or -1 alike, selects the
     * mention handler.
     */
    public final int type;

    public CustomerErrorHandler(CustomerMessenger messenger, int type) {
        this.type = type;
        this.messenger = messenger;
    }

    @Override
    public final Object invoke(Object scopeObject, Object errorObject) {
        int i = this.type;
        // A mismatched argument type fails here with ClassCastException before any handler runs.
        AndroidScope androidScope = (AndroidScope) scopeObject;
        Throwable error = (Throwable) errorObject;
        switch (i) {
            case 0:
                return CustomerMessenger.hideLoadingAfterRemoveFansFollowers(this.messenger, androidScope, error);
            case 1:
                return CustomerMessenger.hideLoadingAfterNewFollowers(this.messenger, androidScope, error);
            case 2:
                return CustomerMessenger.hideLoadingAfterLikes(this.messenger, androidScope, error);
            case 3:
                return CustomerMessenger.hideLoadingAfterReputationCondition(this.messenger, androidScope, error);
            case 4:
                return CustomerMessenger.hideLoadingAfterBlockFans(this.messenger, androidScope, error);
            default:
                return CustomerMessenger.hideLoadingAfterMention(this.messenger, androidScope, error);
        }
    }
}
