/*
 * Kotlin no-argument function whose selector picks the action: 0 returns a new TpmsGunUtil on each
 * call, and any other value calls exitDiagnose(0) on DiagnoseCreate.INSTANCE and returns Unit.
 */
package com.evtavo.diagnosebase.ui.tpms;

import com.evtavo.diagnosebase.DiagnoseCreate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TpmsGunUtilSupplier implements Function0 {
    public final int selector;

    public TpmsGunUtilSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return new TpmsGunUtil();
            case 1:
                DiagnoseCreate.INSTANCE.exitDiagnose(0);
                return Unit.INSTANCE;
            default:
                DiagnoseCreate.INSTANCE.exitDiagnose(0);
                return Unit.INSTANCE;
        }
    }
}
