/*
 * Adapts four SpeciaFunctionFragment callbacks to a Kotlin one-argument function chosen by kind:
 * two add print extras to an Intent and two take a String about a report.
 */
package com.evtavo.diagnosebase.ui;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class SpecialFunctionIntentCallback implements Function1 {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final SpeciaFunctionFragment fragment;

    public SpecialFunctionIntentCallback(SpeciaFunctionFragment speciaFunctionFragment, int i) {
        this.kind = i;
        this.fragment = speciaFunctionFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 need an Intent and the others a String; kind 3 and any higher value reach
        // onReportIdReceived.
        switch (this.kind) {
            case 0:
                return SpeciaFunctionFragment.putPrintExtrasLegacy(this.fragment, (Intent) obj);
            case 1:
                return SpeciaFunctionFragment.putPrintExtras(this.fragment, (Intent) obj);
            case 2:
                return SpeciaFunctionFragment.onReportUploaded(this.fragment, (String) obj);
            default:
                return SpeciaFunctionFragment.onReportIdReceived(this.fragment, (String) obj);
        }
    }
}
