/*
 * Routes an AndroidScope and Throwable, with the captured OBD messenger and menu message, to the
 * menu-info error handler (0), the menu-info finally handler (1) or, for any other selector, the
 * menu-file download error handler.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class OBDMenuErrorHandler implements Function2 {
    public final int selector;
    public final OBDFunctionMessenger obdFunctionMessenger;
    public final OBDMenuMessage obdMenuMessage;

    /**
     * Takes messenger then menu message, matching the argument order of every target in invoke.
     */
    public OBDMenuErrorHandler(OBDFunctionMessenger obdFunctionMessenger, OBDMenuMessage obdMenuMessage, int i) {
        this.selector = i;
        this.obdFunctionMessenger = obdFunctionMessenger;
        this.obdMenuMessage = obdMenuMessage;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                return OBDFunctionMessenger.onGetMenuInfoError(this.obdFunctionMessenger, this.obdMenuMessage, (AndroidScope) obj, (Throwable) obj2);
            case 1:
                return OBDFunctionMessenger.onGetMenuInfoFinally(this.obdFunctionMessenger, this.obdMenuMessage, (AndroidScope) obj, (Throwable) obj2);
            default:
                return OBDFunctionMessenger.onDownloadMenuFileError(this.obdFunctionMessenger, this.obdMenuMessage, (AndroidScope) obj, (Throwable) obj2);
        }
    }

    /**
     * Reversed parameter order with no selector argument; it always sets 0, the menu-info error
     * path.
     */
    public OBDMenuErrorHandler(OBDMenuMessage obdMenuMessage, OBDFunctionMessenger obdFunctionMessenger) {
        this.selector = 0;
        this.obdMenuMessage = obdMenuMessage;
        this.obdFunctionMessenger = obdFunctionMessenger;
    }
}
