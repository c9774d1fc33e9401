/*
 * Kotlin Function2 error callback that forwards a scope and a Throwable to LicenseManager's
 * getDLicense handler for kind 0, or to LinkManagerProxy's getLinkInfoV3 handler for any other
 * kind.
 */
package com.belrelix.welderen.basic.manager;

import com.drake.net.scope.AndroidScope;

import kotlin.jvm.functions.Function2;

public final class LicenseLinkErrorHandler implements Function2 {
    public final int kind;
    /**
     * Held as Object and cast only inside invoke, so it must match the class the kind selects; a
     * mismatch surfaces as ClassCastException on the first error, not at construction.
     */
    public final Object owner;

    public LicenseLinkErrorHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object error) {
        switch (this.kind) {
            case 0:
                return LicenseManager.getDLicense$lambda$6((LicenseManager) this.owner, (AndroidScope) scope, (Throwable) error);
            default:
                return LinkManagerProxy.getLinkInfoV3$lambda$11((LinkManagerProxy) this.owner, (AndroidScope) scope, (Throwable) error);
        }
    }
}
