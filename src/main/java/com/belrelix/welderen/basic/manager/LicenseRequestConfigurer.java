/*
 * Kotlin Function1 that fills in a license request from the stored LicenseMessageBean: kind 0
 * hands a UrlRequest to NewSmallLicenseFetcher, any other kind hands a BodyRequest to
 * OldSmallLicenseFetcher.
 */
package com.belrelix.welderen.basic.manager;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LicenseRequestConfigurer implements Function1 {
    public final int kind;
    public final LicenseMessageBean bean;

    public LicenseRequestConfigurer(LicenseMessageBean licenseMessageBean, int i) {
        this.kind = i;
        this.bean = licenseMessageBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches return Unit.INSTANCE, so callers get no result from the setup itself; the
        // argument's type must match the branch or the cast throws.
        switch (this.kind) {
            case 0:
                NewSmallLicenseFetcher.Companion.setupLicenseRequest(this.bean, (UrlRequest) obj);
                return Unit.INSTANCE;
            default:
                OldSmallLicenseFetcher.Companion.setupLicenseRequest(this.bean, (BodyRequest) obj);
                return Unit.INSTANCE;
        }
    }
}
