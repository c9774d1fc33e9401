/*
 * Adapts two EmissionCheckResultFragment callbacks to a Kotlin two-argument function; kind picks
 * one and its return value is passed back.
 */
package com.evtavo.diagnosebase.ui;

import android.content.Intent;

import com.evtavo.diagnosebase.view.InputPlateDialog;

import kotlin.jvm.functions.Function2;

public final class EmissionResultCallback implements Function2 {
    // Selects which fragment callback this instance forwards to.
    public final int kind;
    public final EmissionCheckResultFragment fragment;

    public EmissionResultCallback(EmissionCheckResultFragment emissionCheckResultFragment, int i) {
        this.kind = i;
        this.fragment = emissionCheckResultFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast unchecked: kind 0 needs an Integer and an Intent, any other kind a
        // dialog and a String, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0:
                return EmissionCheckResultFragment.onPlateScanResult(this.fragment, (Integer) obj, (Intent) obj2);
            default:
                return EmissionCheckResultFragment.onPlateEntered(this.fragment, (InputPlateDialog) obj, (String) obj2);
        }
    }
}
