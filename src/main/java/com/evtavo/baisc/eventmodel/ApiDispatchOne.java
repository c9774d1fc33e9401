/*
 * Holds no captured state and passes a single argument to one of eighteen static steps chosen by
 * the selector. These are request configurers that take a UrlRequest or BodyRequest, client
 * configurers that take an OkHttpClient.Builder, and car-logo mappers that take a CarLogoEntity.
 * Selectors 0 through 16 are named cases, and any other value reaches the scan-data car-logo
 * mapper. The expected input type changes with the selector, so the caller must pair each instance
 * with the matching Kotlin function slot.
 */
package com.evtavo.baisc.eventmodel;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;
import com.evtavo.baisc.db.entity.CarLogoEntity;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ApiDispatchOne implements Function1 {
    public final int selector;

    public ApiDispatchOne(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke(Object p0) {
        // A wrong pairing, such as selector 14 with a BodyRequest, fails with a ClassCastException
        // at the cast.
        switch (this.selector) {
            default: {
                // Cases 0, 15 and the default all map a CarLogoEntity, each through a different
                // messenger's mapper.
                return ScanDataMessenger$getScanData$1$1.mapCarLogo((CarLogoEntity)p0);
            }
            case 16: {
                return RegisterAndLoginMessenger$oneKeyRegisterAndLogin$1.configureRequest((UrlRequest)p0);
            }
            case 15: {
                return OnlineDataMessenger$getOnlineData$1.mapCarLogo((CarLogoEntity)p0);
            }
            case 14: {
                // Cases 3 through 7, 10, 11, 13 and 14 adjust an OkHttpClient.Builder rather than
                // a request; for getMenuInfo, selector 11 configures the client and 12 the
                // request.
                return OBDFunctionMessenger$getObdPathInfo$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 13: {
                return OBDFunctionMessenger$getObdFunctionInfo$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 12: {
                return OBDFunctionMessenger$getMenuInfo$1.configureRequest((BodyRequest)p0);
            }
            case 11: {
                return OBDFunctionMessenger$getMenuInfo$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 10: {
                return OBDFunctionMessenger$getLicense$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 9: {
                return CustomerMessenger$getCustomerManagerList$1.configureRequest((UrlRequest)p0);
            }
            case 8: {
                return ConfigMessenger$getShellCmd$1.configureRequest((UrlRequest)p0);
            }
            case 7: {
                return CarIconMessenger$getAllCarIconWithPreview$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 6: {
                return CarIconMessenger$getAllCarIcon$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 5: {
                return CarIconMessenger$autoSelectIds$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 4: {
                return CarIconMessenger$autoSelectCar$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 3: {
                return CarIconMessenger$autoSelect$1.configureClient((OkHttpClient.Builder)p0);
            }
            case 2: {
                return AccountLoginMessenger$getSerialList$1.configureRequest((UrlRequest)p0);
            }
            case 1: {
                return AccountLoginMessenger$getMerchantInfo$1.configureRequest((UrlRequest)p0);
            }
            case 0: {
                return ADASCarInfoMessenger$getADASData$1.mapCarLogo((CarLogoEntity)p0);
            }
        }
    }
}
