/*
 * One Function1 class stands in for 25 setup callbacks, chosen by the selector given at
 * construction. Each branch casts its single argument and passes it to a static helper belonging
 * to one messenger call. The argument is either an OkHttpClient.Builder for client setup or a
 * UrlRequest or BodyRequest for request setup. Calls such as getAutoConfig use two selectors, one
 * for the client and one for the request, and the helper's result is returned unchanged.
 */
package com.belrelix.welderen.df51.home.scene.messenger;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

// Applies the client or request setup chosen by selector.
public final class RequestConfigurer implements Function1 {
    public final int selector;

    public RequestConfigurer(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument type must match the selector. Selectors 1, 10, 14, 16 and 22 take a
        // UrlRequest; 4, 8 and 11 take a BodyRequest; every other selector, including the default,
        // takes an OkHttpClient.Builder. A mismatch throws a ClassCastException.
        switch (this.selector) {
            case 0:
                // Selectors 0 and 1 form the pair used by getAutoConfig: 0 sets up the HTTP client
                // and 1 sets up the URL request.
                return AutoDiagnoseMessenger$getAutoConfig$1.configureClient((OkHttpClient.Builder) obj);
            case 1:
                return AutoDiagnoseMessenger$getAutoConfig$1.configureRequest((UrlRequest) obj);
            case 2:
                return AutoDiagnoseMessenger$postAutoConfig$1.configureClient((OkHttpClient.Builder) obj);
            case 3:
                return CarInfoAllMessenger$getDeviceList$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 4:
                return CarInfoAllMessenger$getDeviceList$1.configureDeviceListRequest((BodyRequest) obj);
            case 5:
                return CarInfoAllMessenger$initDiagSoftPackage$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 6:
                return CarInfoAllMessenger$initDndSoftPackage$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 7:
                return CarInfoMessenger$getBrandList$1.configureClient((OkHttpClient.Builder) obj);
            case 8:
                return CarInfoMessenger$getBrandList$1.configureRequest((BodyRequest) obj);
            case 9:
                return CarInfoMessenger$getDeviceIcon$1.configureClient((OkHttpClient.Builder) obj);
            case 10:
                return CarInfoMessenger$getDeviceIcon$1.configureRequest((UrlRequest) obj);
            case 11:
                return CarInfoMessenger$getDeviceList$1.configureRequest((BodyRequest) obj);
            case 12:
                return CarInfoMessenger$getDeviceList$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 13:
                return CarInfoMessenger$getExecuteUserTask$1.configureHttpClient((OkHttpClient.Builder) obj);
            case 14:
                return CarInfoMessenger$getShopState$1.configureShopRequest((UrlRequest) obj);
            case 15:
                return CarInfoMessenger$getShopState$1.configureShopClient((OkHttpClient.Builder) obj);
            case 16:
                return CarInfoMessenger$getUserStatisticsInfo$1.configureStatsRequest((UrlRequest) obj);
            case 17:
                return CarInfoMessenger$getUserStatisticsInfo$1.configureStatsClient((OkHttpClient.Builder) obj);
            case 18:
                return CarInfoMessenger$initDiagSoftPackage$1.configureClient((OkHttpClient.Builder) obj);
            case 19:
                return CarInfoMessenger$initDndSoftPackage$1.configureClient((OkHttpClient.Builder) obj);
            case 20:
                return VehicleChangeMessenger$vehicleAdd$1.configureClient((OkHttpClient.Builder) obj);
            case 21:
                return VehicleChangeMessenger$vehicleDelete$1.configureClient((OkHttpClient.Builder) obj);
            case 22:
                return VehicleChangeMessenger$vehicleList$1.buildListRequest((UrlRequest) obj);
            case 23:
                return VehicleChangeMessenger$vehicleList$1.configureClient((OkHttpClient.Builder) obj);
        }
        // Reached for 24 and for any value outside 0 to 23, so an out-of-range selector silently
        // configures the client for the vehicle update.
        return VehicleChangeMessenger$vehicleUpDate$1.configureClient((OkHttpClient.Builder) obj);
    }
}
