/*
 * Sends a failed request's AndroidScope and Throwable, together with the held DemoMessenger, to
 * one of two static error callbacks chosen by the fixed index.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Dispatches to the error callback selected by index.
public final class DemoErrorHandler implements Function2 {
    public final int index;
    public final DemoMessenger messenger;

    public DemoErrorHandler(DemoMessenger demoMessenger, int i) {
        this.index = i;
        this.messenger = demoMessenger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return DemoMessenger.onGetListError(this.messenger, androidScope, th);
            // Only index 0 reaches onGetListError. Every other value, including negative ones,
            // goes to onRequest1MessageError.
            default:
                return DemoMessenger.onRequest1MessageError(this.messenger, androidScope, th);
        }
    }
}
