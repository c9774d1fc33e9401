/*
 * Routes a two-argument callback to one of six scene handlers, chosen by the integer branch fixed
 * at construction. The handler receives the stored target plus both call arguments, and its return
 * value is passed straight back to the caller.
 */
package com.belrelix.welderen.df51.service.scene;

import android.view.View;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AndroidScopeErrorDispatcher implements Function2 {
    /**
     * Picks the handler: 0 to 4 name specific cases, and every other value, negative ones
     * included, reaches the default upload handler.
     */
    public final int branch;
    /**
     * Cast to the handler's expected type only inside invoke, so a target that does not match the
     * branch fails with ClassCastException when the callback fires, not at construction.
     */
    public final Object target;

    public AndroidScopeErrorDispatcher(Object obj, int i) {
        this.branch = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                return CitySelectScene.onRequestCityFinally((CitySelectScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 1:
                return CountrySelectScene.onRequestFinally((CountrySelectScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 2:
                return DtcLibScene.onQueryFinally((DtcLibScene) this.target, (AndroidScope) obj, (Throwable) obj2);
            case 3:
                // Unlike the other branches, the first argument here must be a View, and the
                // second is passed through uncast.
                return OfflineReportScene.onLoadingRetry((OfflineReportScene) this.target, (View) obj, obj2);
            case 4:
                return SpeedClockReportListScene.onLoadMoreError((Function1) this.target, (AndroidScope) obj, (Throwable) obj2);
            default:
                return SpeedClockReportListScene.onUploadFinished((Function0) this.target, (AndroidScope) obj, (Throwable) obj2);
        }
    }
}
