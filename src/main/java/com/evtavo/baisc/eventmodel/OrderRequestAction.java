/*
 * Supplies request configuration for the order calls from a captured order message: 0 configures
 * delete, 1 the my-order fetch, and any other value the QR-code URL request.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class OrderRequestAction implements Function1 {
    public final int selector;
    public final OrderMessage message;

    public OrderRequestAction(OrderMessage orderMessage, int n) {
        this.selector = n;
        this.message = orderMessage;
    }

    @Override
    public final Object invoke(Object p0) {
        // Case 1 expects a UrlRequest; case 0 and the default expect a BodyRequest.
        switch (this.selector) {
            default: {
                return OrderMessenger$getQrCodeUrl$1.configureRequest(this.message, (BodyRequest)p0);
            }
            case 1: {
                return OrderMessenger$getMyOrder$1.configureRequest(this.message, (UrlRequest)p0);
            }
            case 0: {
                return OrderMessenger$deleteOrder$1.configureRequest(this.message, (BodyRequest)p0);
            }
        }
    }
}
