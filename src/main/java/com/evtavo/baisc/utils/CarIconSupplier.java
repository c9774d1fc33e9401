/*
 * A Kotlin Function0 that returns whatever CarIconUtils.obtainSoftPackageDao returns, once for
 * each invoke.
 */
package com.evtavo.baisc.utils;

import kotlin.jvm.functions.Function0;

public final class CarIconSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return CarIconUtils.obtainSoftPackageDao();
    }
}
