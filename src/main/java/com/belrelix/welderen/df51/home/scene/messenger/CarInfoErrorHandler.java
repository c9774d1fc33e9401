/*
 * Implements Function2 for scope error callbacks. It passes the AndroidScope, the Throwable and
 * the captured CarInfoMessenger to the device-list error handler when the selector is 0, and to
 * the soft-package error handler for any other selector.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Routes a scope error to the messenger's handler chosen by selector.
public final class CarInfoErrorHandler implements Function2 {
    public final CarInfoMessenger messenger;
    public final int selector;

    public CarInfoErrorHandler(CarInfoMessenger carInfoMessenger, int n) {
        this.selector = n;
        this.messenger = carInfoMessenger;
    }

    @Override
    public final Object invoke(Object lhs, Object rhs) {
        int which = this.selector;
        // Both casts run before the switch, so arguments of the wrong type throw a
        // ClassCastException whatever the selector is.
        AndroidScope androidScope = (AndroidScope) lhs;
        Throwable throwable = (Throwable) rhs;
        switch (which) {
            case 0:
                return CarInfoMessenger.onDeviceListError(this.messenger, androidScope, throwable);
        }
        return CarInfoMessenger.onDndSoftPackageError(this.messenger, androidScope, throwable);
    }
}
