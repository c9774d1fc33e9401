/*
 * Forwards an AndroidScope and Throwable with the captured order message and messenger to the
 * delete-order error handler (0), the my-order error handler (1), or the QR-code-URL error handler
 * for any other selector.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class OrderErrorHandler implements Function2 {
    public final int selector;
    public final OrderMessage message;
    public final OrderMessenger messenger;

    public OrderErrorHandler(OrderMessage orderMessage, OrderMessenger orderMessenger, int n) {
        this.selector = n;
        this.message = orderMessage;
        this.messenger = orderMessenger;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Numbering matches OrderRequestAction, so the same int pairs a request builder with its
        // error handler.
        switch (this.selector) {
            default: {
                return OrderMessenger.onGetQrCodeUrlError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 1: {
                return OrderMessenger.onGetMyOrderError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 0: {
                return OrderMessenger.onDeleteOrderError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
        }
    }
}
