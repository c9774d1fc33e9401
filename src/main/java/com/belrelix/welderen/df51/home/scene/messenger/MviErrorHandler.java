/*
 * Implements Function2 for scope errors with a captured MviDispatcher. Selectors 0 and 1 route to
 * the device-list and soft-package error handlers of CarInfoAllMessenger, and any other selector
 * routes to the auto-config post error handler of AutoDiagnoseMessenger.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.scope.AndroidScope;
import com.evtavo.baisc.base.mvvm.common.MviDispatcher;

import kotlin.jvm.functions.Function2;

// Routes a scope error to the dispatcher's handler chosen by selector.
public final class MviErrorHandler implements Function2 {
    public final MviDispatcher dispatcher;
    public final int selector;

    public MviErrorHandler(MviDispatcher mviDispatcher, int n) {
        this.selector = n;
        this.dispatcher = mviDispatcher;
    }

    @Override
    public final Object invoke(Object lhs, Object rhs) {
        // The dispatcher is cast inside each branch. Selectors 0 and 1 need it to be a
        // CarInfoAllMessenger, other values need an AutoDiagnoseMessenger, and a mismatch throws a
        // ClassCastException on invoke.
        switch (this.selector) {
            case 0:
                return CarInfoAllMessenger.onGetDeviceListError((CarInfoAllMessenger) this.dispatcher, (AndroidScope) lhs, (Throwable) rhs);
            case 1:
                return CarInfoAllMessenger.onInitDndSoftPackageError((CarInfoAllMessenger) this.dispatcher, (AndroidScope) lhs, (Throwable) rhs);
        }
        return AutoDiagnoseMessenger.onPostAutoConfigError((AutoDiagnoseMessenger) this.dispatcher, (AndroidScope) lhs, (Throwable) rhs);
    }
}
