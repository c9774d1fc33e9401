/*
 * Holds a target object and a branch, and when called with one argument passes both to a city,
 * online-report list or report list request builder, or to a load-more finisher. The target's type
 * depends on the branch: a scene for 0 to 2, and a layout binding for every other value.
 */
package com.belrelix.welderen.df51.service.scene;

import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockReportlistBinding;
import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

public final class RequestDispatcher implements Function1 {
    public final int branch;
    public final Object target;

    public RequestDispatcher(Object obj, int i) {
        this.branch = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                return CitySelectScene$requestCity$1.buildCityRequest((CitySelectScene) this.target, (UrlRequest) obj);
            case 1:
                return DiagnoseReportOnlineScene$requestOnlineReport$1.setupListRequest((DiagnoseReportOnlineScene) this.target, (BodyRequest) obj);
            case 2:
                return DiagnoseReportScene$requestOnlineReport$1.buildReportListRequest((DiagnoseReportScene) this.target, (BodyRequest) obj);
            default:
                // Here the argument is a Boolean instead of a request, and the target is the list
                // layout binding rather than a scene.
                return SpeedClockReportListScene.finishLoadMore((LayoutSpeedClockReportlistBinding) this.target, (Boolean) obj);
        }
    }
}
