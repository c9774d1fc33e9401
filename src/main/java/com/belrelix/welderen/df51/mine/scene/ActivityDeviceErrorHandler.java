/*
 * Two-argument function that takes a scope and a throwable, forwards both with the stored
 * ActivityDeviceScene to one of two error handlers, and returns that handler's result.
 */
package com.belrelix.welderen.df51.mine.scene;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class ActivityDeviceErrorHandler implements Function2 {
    // Selects which scene handler this instance forwards to
    public final int kind;
    public final ActivityDeviceScene scene;

    public ActivityDeviceErrorHandler(ActivityDeviceScene activityDeviceScene, int i) {
        kind = i;
        this.scene = activityDeviceScene;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                return ActivityDeviceScene.onSnRegisterSuccessError(this.scene, (AndroidScope) obj, (Throwable) obj2);
            // Any kind other than 0 is routed to onRegisterError; the arguments are cast without
            // checks, so a wrong type throws ClassCastException.
            default:
                return ActivityDeviceScene.onRegisterError(this.scene, (AndroidScope) obj, (Throwable) obj2);
        }
    }
}
