/*
 * Turns six ProgrammeFragment static handlers into Kotlin Function1 callbacks, one handler per
 * type code given at construction. invoke casts the untyped argument to the handler's parameter
 * type and returns the handler's result.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import com.zenmeno.tpms.entity.ActivateResult;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ProgrammeFragmentCallback implements Function1 {
    public final int type;
    public final ProgrammeFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        // Codes 0 to 4 are fixed; 5 and any other value go to onTireClickCallback. A value of the
        // wrong type throws ClassCastException here.
        switch (this.type) {
            case 0:
                Pair stage = (Pair) t;
                return ProgrammeFragment.onProgrammeStateChanged(this.fragment, stage);
            case 1:
                // This int unboxing throws NullPointerException on null, while the other branches'
                // casts let null through to their handler.
                int state = (Integer) t;
                return ProgrammeFragment.onTireSelected(this.fragment, state);
            case 2:
                ActivateResult item = (ActivateResult) t;
                return ProgrammeFragment.onActivateResultSelected(this.fragment, item);
            case 3:
                ActivateResult result = (ActivateResult) t;
                return ProgrammeFragment.onActivateResultChanged(this.fragment, result);
            case 4:
                Integer fromWhich = (Integer) t;
                return ProgrammeFragment.onSelectedPositionChanged(this.fragment, fromWhich);
            default:
                Integer count = (Integer) t;
                return ProgrammeFragment.onTireClickCallback(this.fragment, count);
        }
    }

    public ProgrammeFragmentCallback(ProgrammeFragment programmeFragment, int type) {
        this.type = type;
        this.fragment = programmeFragment;
    }
}
