/*
 * Passes the captured OBD messenger and two strings, plus the UrlRequest handed in, to the
 * function-command-file download builder for selector 0 and to the menu-file download builder for
 * any other value.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class OBDFunctionDownloadRequest implements Function1 {
    public final int selector;
    public final OBDFunctionMessenger messenger;
    public final String firstArg;
    public final String secondArg;

    public OBDFunctionDownloadRequest(OBDFunctionMessenger messenger, String firstArg, String secondArg, int n) {
        this.selector = n;
        this.messenger = messenger;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    public final Object invoke(Object obj) {
        // OBDFunctionErrorHandler and OBDMenuErrorHandler hold the matching download error
        // handlers under their default branches.
        switch (this.selector) {
            case 0:
                return OBDFunctionMessenger$downloadFunctionCmdFile$1.configureRequest(this.messenger, this.firstArg, this.secondArg, (UrlRequest) obj);
            default:
                return OBDFunctionMessenger$downloadMenuFile$1.configureRequest(this.messenger, this.firstArg, this.secondArg, (UrlRequest) obj);
        }
    }
}
