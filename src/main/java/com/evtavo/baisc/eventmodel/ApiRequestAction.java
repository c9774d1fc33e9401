/*
 * Supplies request configuration for three calls that need two captured values. Selectors 0 and 1
 * pass an ADAS messenger and message with a UrlRequest to the activate and file-fetch builders.
 * Any other value passes a File and a customer messenger with a BodyRequest to the head-portrait
 * upload builder.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ApiRequestAction implements Function1 {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * first and second must be given in the order the chosen case casts them, messenger first for
     * ADAS but File first for the upload.
     */
    public ApiRequestAction(Object first, Object second, int n) {
        this.selector = n;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            default: {
                return CustomerMessenger$uploadCustomerHeadPortrait$1.configureRequest((File)this.first, (CustomerMessenger)this.second, (BodyRequest)p0);
            }
            case 1: {
                return ADASDataMessenger$getAdasFile$1.configureRequest((ADASDataMessenger)this.first, (ADASMessage)this.second, (UrlRequest)p0);
            }
            case 0: {
                return ADASDataMessenger$activateAdas$1.configureRequest((ADASDataMessenger)this.first, (ADASMessage)this.second, (UrlRequest)p0);
            }
        }
    }
}
