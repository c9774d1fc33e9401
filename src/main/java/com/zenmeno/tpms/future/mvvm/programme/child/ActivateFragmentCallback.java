/*
 * Routes a single-argument Kotlin callback to one of six ActivateFragment static handlers, chosen
 * by the type given at construction. invoke casts its untyped argument to the type that handler
 * takes and returns the handler's result.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import com.zenmeno.tpms.entity.ActivateResult;

import kotlin.jvm.functions.Function1;

public final class ActivateFragmentCallback implements Function1 {
    public final int type;
    public final ActivateFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        // Codes 0 to 4 are fixed; 5 and any other value reach onTirePositionSelected. Each cast
        // throws ClassCastException if the caller passes a value of another type.
        switch (this.type) {
            case 0:
                // Unboxing to int throws NullPointerException on a null argument, unlike the other
                // cases, whose casts pass null on to their handler.
                int id = (Integer) t;
                return ActivateFragment.onTireSelectedFromDevice(this.fragment, id);
            case 1:
                ActivateResult result = (ActivateResult) t;
                return ActivateFragment.onUiItemSelected(this.fragment, result);
            case 2:
                ActivateResult item = (ActivateResult) t;
                return ActivateFragment.onTableItemSelected(this.fragment, item);
            case 3:
                Boolean success = (Boolean) t;
                return ActivateFragment.onActivatedChanged(this.fragment, success);
            case 4:
                Integer fromWhich = (Integer) t;
                return ActivateFragment.onActivateFailed(this.fragment, fromWhich);
            default:
                Integer id2 = (Integer) t;
                return ActivateFragment.onTirePositionSelected(this.fragment, id2);
        }
    }

    public ActivateFragmentCallback(ActivateFragment activateFragment, int type) {
        this.type = type;
        this.fragment = activateFragment;
    }
}
