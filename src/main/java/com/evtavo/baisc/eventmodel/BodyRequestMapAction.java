/*
 * Supplies request configuration for eleven calls that all build a BodyRequest from the same
 * captured parameter map. Selectors 0 through 9 name the activation, car-icon, order, fax and
 * email builders, and any other value configures the soft-detail request.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class BodyRequestMapAction implements Function1 {
    public final int selector;
    /**
     * Holds the caller's map by reference, so the builder sees any entries changed after
     * construction but before invoke runs.
     */
    public final HashMap paramMap;

    public BodyRequestMapAction(HashMap hashMap, int n) {
        this.selector = n;
        this.paramMap = hashMap;
    }

    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Activation has two builders over the same map: selector 0 for configureRequest
                // and 1 for configureSecondaryRequest.
                return ActivationMessenger$activation$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 1:
                return ActivationMessenger$activation$1.configureSecondaryRequest(this.paramMap, (BodyRequest) obj);
            case 2:
                return CarIconMessenger$autoSelect$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 3:
                return CarIconMessenger$autoSelectCar$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 4:
                return CarIconMessenger$autoSelectIds$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 5:
                return CarIconMessenger$getAllCarIcon$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 6:
                return CarIconMessenger$getAllCarIconWithPreview$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 7:
                return CreateOrderMessenger$createOrder$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 8:
                return GetFaxMessenger$getFax$1.configureRequest(this.paramMap, (BodyRequest) obj);
            case 9:
                return ShareToEmailMessenger$shareToEmail$1.configureRequest(this.paramMap, (BodyRequest) obj);
            // Any value outside 0 through 9, for example 10 or -1, lands here.
            default:
                return SoftDetailMessenger$getSoftDetail$1.configureRequest(this.paramMap, (BodyRequest) obj);
        }
    }
}
