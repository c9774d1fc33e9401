/*
 * Implements Function2 for scope errors, passing the AndroidScope, the Throwable and the captured
 * VehicleChangeMessenger to the vehicle-update error handler when the selector is 0, and to the
 * vehicle-add error handler otherwise.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Routes a scope error to the messenger's handler chosen by selector.
public final class VehicleChangeErrorHandler implements Function2 {
    public final VehicleChangeMessenger messenger;
    public final int selector;

    public VehicleChangeErrorHandler(VehicleChangeMessenger vehicleChangeMessenger, int n) {
        this.selector = n;
        this.messenger = vehicleChangeMessenger;
    }

    @Override
    public final Object invoke(Object lhs, Object rhs) {
        int which = this.selector;
        // Casting before the switch means an argument of the wrong type fails for every selector.
        AndroidScope androidScope = (AndroidScope) lhs;
        Throwable throwable = (Throwable) rhs;
        switch (which) {
            case 0:
                return VehicleChangeMessenger.onVehicleUpdateError(this.messenger, androidScope, throwable);
        }
        // Selector 1 and every other value besides 0 route here, to the vehicle-add error handler.
        return VehicleChangeMessenger.onVehicleAddError(this.messenger, androidScope, throwable);
    }
}
