/*
 * Kotlin function that casts its argument to DefaultDecoration and returns the result of
 * TpmsFunctionFragment.decorateAdapterLambda for it.
 */
package com.evtavo.diagnosebase.ui.tpms;

import com.drake.brv.DefaultDecoration;

import kotlin.jvm.functions.Function1;

public final class TpmsDecorationFunction implements Function1 {
    @Override
    public final Object invoke(Object p) {
        return TpmsFunctionFragment.decorateAdapterLambda((DefaultDecoration) p);
    }
}
