/*
 * Applies one of six request setups to a drake-net UrlRequest, picked by routeId: 0 to 4 call the
 * AdBlueResetScene, FunctionalSupportScene and VehicleCoverageScene methods below, and any other
 * value uses VehicleCoverageScene$startSearch$1.startSearchRequest. The called method's Unit
 * result is returned unchanged.
 */
package com.belrelix.welderen.df51.home.scene.coverage;

import com.drake.net.request.UrlRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/*
 * 按编号分发 UrlRequest 配置 lambda 的辅助类
 */
public final class UrlRequestRouter implements Function1<UrlRequest, Unit> {

    public final int routeId;

    public UrlRequestRouter(int routeId) {
        this.routeId = routeId;
    }

    @Override
    public Unit invoke(UrlRequest request) {
        switch (routeId) {
            case 0:
                return AdBlueResetScene$getData$1.configureRequest(request);
            case 1:
                return AdBlueResetScene$getModelBySwId$1.configureRequest(request);
            case 2:
                return FunctionalSupportScene$getData$1.noopRequest(request);
            case 3:
                return FunctionalSupportScene$getModelBySwId$1.noopRequest(request);
            case 4:
                return VehicleCoverageScene$getModelBySwId$1.emptyRequestBlock(request);
            default:
                return VehicleCoverageScene$startSearch$1.startSearchRequest(request);
        }
    }
}
