/*
 * Routes an AndroidScope and Throwable, with the captured function-info message and OBD messenger,
 * to the function-info error handler (0), the function-info finally handler (1) or, for any other
 * selector, the command-file download error handler.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class OBDFunctionErrorHandler implements Function2 {
    public final int selector;
    public final OBDFunctionInfoMessage obdFunctionInfoMessage;
    public final OBDFunctionMessenger obdFunctionMessenger;

    /**
     * This two-argument form always yields selector 0, the same as the three-argument form given
     * 0.
     */
    public OBDFunctionErrorHandler(OBDFunctionInfoMessage obdFunctionInfoMessage, OBDFunctionMessenger obdFunctionMessenger) {
        this.selector = 0;
        this.obdFunctionInfoMessage = obdFunctionInfoMessage;
        this.obdFunctionMessenger = obdFunctionMessenger;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Selector 2 or higher, or any negative value, reaches the download error handler.
        switch (this.selector) {
            case 0:
                return OBDFunctionMessenger.onGetObdFunctionInfoError(this.obdFunctionInfoMessage, this.obdFunctionMessenger, (AndroidScope) obj, (Throwable) obj2);
            case 1:
                return OBDFunctionMessenger.onGetObdFunctionInfoFinally(this.obdFunctionInfoMessage, this.obdFunctionMessenger, (AndroidScope) obj, (Throwable) obj2);
            default:
                return OBDFunctionMessenger.onDownloadFunctionCmdFileError(this.obdFunctionInfoMessage, this.obdFunctionMessenger, (AndroidScope) obj, (Throwable) obj2);
        }
    }

    /**
     * The three-argument form takes the messenger first, but invoke still forwards the message
     * first, as every target in invoke takes it.
     */
    public OBDFunctionErrorHandler(OBDFunctionMessenger obdFunctionMessenger, OBDFunctionInfoMessage obdFunctionInfoMessage, int i) {
        this.selector = i;
        this.obdFunctionMessenger = obdFunctionMessenger;
        this.obdFunctionInfoMessage = obdFunctionInfoMessage;
    }
}
