/*
 * Returns the result of AutoDiagnoseDataMessenger.lazyDataVinDao() each time it is invoked.
 */
package com.belrelix.welderen.df51.mine.scene.messenger;

import kotlin.jvm.functions.Function0;

public final class AutoDiagnoseDataSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AutoDiagnoseDataMessenger.lazyDataVinDao();
    }
}
