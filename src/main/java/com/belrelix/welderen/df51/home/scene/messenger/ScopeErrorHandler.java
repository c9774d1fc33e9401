/*
 * Implements Function2 for scope errors without capturing any object, so it can call only static
 * handlers. Selector 0 goes to the auto-config fetch handler, 1 to user statistics, 2 to device
 * icon, and any other value to shop state.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Routes a scope error to the handler chosen by selector.
public final class ScopeErrorHandler implements Function2 {
    public final int selector;

    public ScopeErrorHandler(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke(Object lhs, Object rhs) {
        int which = this.selector;
        // The casts run before the switch, so arguments that are not an AndroidScope and a
        // Throwable fail for every selector.
        AndroidScope androidScope = (AndroidScope) lhs;
        Throwable throwable = (Throwable) rhs;
        switch (which) {
            case 0:
                return AutoDiagnoseMessenger.onGetAutoConfigError(androidScope, throwable);
            case 1:
                return CarInfoMessenger.onUserStatisticsError(androidScope, throwable);
            case 2:
                return CarInfoMessenger.onDeviceIconError(androidScope, throwable);
        }
        // Handles 3 and every value not matched above.
        return CarInfoMessenger.onShopStateError(androidScope, throwable);
    }
}
