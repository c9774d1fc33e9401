/*
 * Forwards an AndroidScope and Throwable with the captured ADAS message and messenger to the
 * file-fetch error handler when the selector is 0, and to the activation error handler otherwise.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class AdasDataErrorHandler implements Function2 {
    public final int selector;
    public final ADASMessage message;
    public final ADASDataMessenger messenger;

    public AdasDataErrorHandler(ADASMessage message, ADASDataMessenger messenger, int n) {
        this.selector = n;
        this.message = message;
        this.messenger = messenger;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Numbering differs from ApiRequestAction, where 0 configures activation and 1 the file
        // fetch.
        switch (this.selector) {
            default: {
                return ADASDataMessenger.onActivateAdasError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
            case 0: {
                return ADASDataMessenger.onGetAdasFileError(this.message, this.messenger, (AndroidScope)p0, (Throwable)p1);
            }
        }
    }
}
