package com.belrelix.welderen.basic.manager;

import com.drake.net.request.BodyRequest;
import com.drake.net.request.UrlRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fills a license request from bean. Kind 0 expects a UrlRequest and any other kind a BodyRequest;
 * a mismatched argument throws ClassCastException.
 */
public final class LicenseRequestConfigurer implements Function1 {
    public final int kind;
    public final LicenseMessageBean bean;

    public LicenseRequestConfigurer(LicenseMessageBean licenseMessageBean, int i) {
        this.kind = i;
        this.bean = licenseMessageBean;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        switch (this.kind) {
            case 0:
                unit = LicenseManager$getDiagNewSmallLicense$1.invoke$lambda$6$lambda$1(this.bean, (UrlRequest) obj);
                return unit;
            default:
                unit = LicenseManager$getDiagOldSmallLicense$1.invoke$lambda$6(this.bean, (BodyRequest) obj);
                return unit;
        }
    }
}
