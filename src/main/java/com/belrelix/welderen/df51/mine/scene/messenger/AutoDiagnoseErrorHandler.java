/*
 * Sends a failed auto-diagnose request's AndroidScope and Throwable, together with the held
 * messenger, to one of seven static error callbacks on AutoDiagnoseDataMessenger. The index given
 * at construction stays fixed, so each instance always handles the errors of a single request
 * kind.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

// Dispatches to the error callback selected by index.
public final class AutoDiagnoseErrorHandler implements Function2 {
    public final int index;
    public final AutoDiagnoseDataMessenger messenger;

    public AutoDiagnoseErrorHandler(AutoDiagnoseDataMessenger autoDiagnoseDataMessenger, int i) {
        this.index = i;
        this.messenger = autoDiagnoseDataMessenger;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        // The casts run before the switch, so arguments of the wrong types throw
        // ClassCastException whatever the index is.
        AndroidScope androidScope = (AndroidScope) obj;
        Throwable th = (Throwable) obj2;
        switch (i) {
            case 0:
                return AutoDiagnoseDataMessenger.onCheckOrderRenewError(this.messenger, androidScope, th);
            case 1:
                return AutoDiagnoseDataMessenger.onCheckOrderError(this.messenger, androidScope, th);
            case 2:
                return AutoDiagnoseDataMessenger.onCheckDriverResetError(this.messenger, androidScope, th);
            case 3:
                return AutoDiagnoseDataMessenger.onBrandByVinDaoError(this.messenger, androidScope, th);
            case 4:
                return AutoDiagnoseDataMessenger.onMakeSaleOrderError(this.messenger, androidScope, th);
            case 5:
                return AutoDiagnoseDataMessenger.onDriverIsBuyError(this.messenger, androidScope, th);
            // Index 6 and every value outside 0 to 5 end up at the driver VIN list callback.
            default:
                return AutoDiagnoseDataMessenger.onDriverVinListError(this.messenger, androidScope, th);
        }
    }
}
