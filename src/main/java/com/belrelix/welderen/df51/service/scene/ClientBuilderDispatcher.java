/*
 * Maps a single-argument configuration callback onto one of fourteen static configurators, picked
 * by an integer fixed when the object is built. Most branches receive an OkHttpClient.Builder and
 * adjust the HTTP client for one request. Branches 1 and 10 instead receive a UrlRequest or a
 * BodyRequest. The object holds no state besides the branch.
 */
package com.belrelix.welderen.df51.service.scene;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ClientBuilderDispatcher implements Function1 {
    /**
     * Values 0 to 12 pick named cases. Any other value runs the last configurator, so an
     * out-of-range index selects it silently instead of failing.
     */
    public final int branch;

    public ClientBuilderDispatcher(int i) {
        this.branch = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to the type the chosen configurator expects, so passing a
        // UrlRequest to a branch that casts to OkHttpClient.Builder throws ClassCastException.
        switch (this.branch) {
            case 0:
                return CitySelectScene$requestCity$1.configureClient((OkHttpClient.Builder) obj);
            case 1:
                return CountrySelectScene$requestContinents$1.configureContinentsRequest((UrlRequest) obj);
            case 2:
                return CountrySelectScene$requestContinents$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 3:
                return DiagnoseReportOnlineScene$deleteOnlineReport$1.configureClient((OkHttpClient.Builder) obj);
            case 4:
                return DiagnoseReportOnlineScene$requestOnlineReport$1.configureClient((OkHttpClient.Builder) obj);
            case 5:
                return DiagnoseReportScene$deleteOnlineReport$1.configureDeleteClient((OkHttpClient.Builder) obj);
            case 6:
                return DiagnoseReportScene$requestOnlineReport$1.configureReportClient((OkHttpClient.Builder) obj);
            case 7:
                return DtcLibScene$initData$1$3$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 8:
                return OilPriceScene$getStationList$1$1.configureClient((OkHttpClient.Builder) obj);
            case 9:
                return SpeedClockReportListScene$loadMore$1.configureLoadMoreClient((OkHttpClient.Builder) obj);
            case 10:
                return SpeedClockReportListScene$prepareUserData$1.setUserRequest((BodyRequest) obj);
            case 11:
                return SpeedClockReportListScene$prepareUserData$1.configureUserClient((OkHttpClient.Builder) obj);
            case 12:
                return SpeedClockReportListScene$uploadOfflineReport$1.configureUploadClient((OkHttpClient.Builder) obj);
            default:
                return SpeedClockUtil$uploadReport$1.configureClient((OkHttpClient.Builder) obj);
        }
    }
}
