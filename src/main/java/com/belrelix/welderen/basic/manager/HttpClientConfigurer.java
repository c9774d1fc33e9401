/*
 * Kotlin Function1 that applies one of six OkHttpClient.Builder configuration lambdas, picked by
 * kind: kinds 0 to 4 belong to LicenseManager's license requests and the rest to
 * LinkManagerProxy's finishCheck.
 */
package com.belrelix.welderen.basic.manager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class HttpClientConfigurer implements Function1 {
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        int i = this.kind;
        // The argument is cast before the switch, so a non-Builder argument throws
        // ClassCastException whatever the kind.
        OkHttpClient.Builder builder = (OkHttpClient.Builder) obj;
        switch (i) {
            case 0:
                unit = LicenseManager$getDLicense$1.invoke$lambda$0(builder);
                return unit;
            case 1:
                unit = LicenseManager$getDiagBigLicense$1.invoke$lambda$0(builder);
                return unit;
            case 2:
                unit = LicenseManager$getDiagNewSmallLicense$1.invoke$lambda$4(builder);
                return unit;
            case 3:
                unit = LicenseManager$getDiagOldSmallLicense$1.invoke$lambda$5(builder);
                return unit;
            case 4:
                unit = LicenseManager$getNewDiagBigLicense$1.invoke$lambda$3(builder);
                return unit;
            // Kind 5 and any value above 4 or below 0 land here.
            default:
                unit = LinkManagerProxy$finishCheck$1$3.invoke$lambda$2(builder);
                return unit;
        }
    }

    public HttpClientConfigurer(int i) {
        this.kind = i;
    }
}
