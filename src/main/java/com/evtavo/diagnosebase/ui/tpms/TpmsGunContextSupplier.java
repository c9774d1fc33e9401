/*
 * Kotlin no-argument function that reconnects the stored TpmsGunUtil with the stored Context and
 * returns Unit; both selector branches make the same call, so the selector does not change what
 * happens.
 */
package com.evtavo.diagnosebase.ui.tpms;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TpmsGunContextSupplier implements Function0 {
    public final int selector;
    public final TpmsGunUtil util;
    public final Context context;

    public TpmsGunContextSupplier(TpmsGunUtil tpmsGunUtil, Context context, int i) {
        this.selector = i;
        this.util = tpmsGunUtil;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                this.util.reconnect(this.context);
                return Unit.INSTANCE;
            default:
                this.util.reconnect(this.context);
                return Unit.INSTANCE;
        }
    }
}
