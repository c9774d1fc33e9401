/*
 * Forwards an AndroidScope and Throwable, together with the captured customer message and
 * messenger, to one of five customer error handlers.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class CustomerErrorHandler implements Function2 {
    public final int selector;
    public final CustomerMessage message;
    public final CustomerMessenger messenger;

    /**
     * The selector maps 0 to head-portrait upload, 1 to delete, 2 to list fetch and 3 to add;
     * every other value reaches modify.
     */
    public CustomerErrorHandler(CustomerMessage customerMessage, CustomerMessenger customerMessenger, int n) {
        this.selector = n;
        this.message = customerMessage;
        this.messenger = customerMessenger;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each target takes message, then messenger, then scope, then throwable; p0 and p1 are
        // cast unchecked, so the callback must supply those two types.
        switch (this.selector) {
            default: {
                return CustomerMessenger.onModifyCustomerInfoError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 3: {
                return CustomerMessenger.onAddCustomerInfoError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 2: {
                return CustomerMessenger.onGetCustomerManagerListError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 1: {
                return CustomerMessenger.onDeleteCustomerManagerError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 0: {
                return CustomerMessenger.onUploadCustomerHeadPortraitError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
        }
    }
}
