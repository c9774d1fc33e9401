/*
 * Acts as the one-argument Kotlin callback type for ActivateFragmentUsb, holding the fragment and
 * a classId that selects one of ten static handlers. invoke casts the incoming value to what that
 * handler takes (String, ActivateResult, Integer, Pair or Unit) and returns the handler's result.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import com.zenmeno.tpms.entity.ActivateResult;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivateFragmentCallback implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ActivateFragmentUsb fragment;

    public ActivateFragmentCallback(ActivateFragmentUsb activateFragmentUsb, int classId) {
        this.classId = classId;
        this.fragment = activateFragmentUsb;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 2 and 4 unbox the Integer with intValue, so a null argument throws
        // NullPointerException there. Case 7 instead passes the boxed Integer through unchanged,
        // null included.
        switch (this.classId) {
            case 0:
                return ActivateFragmentUsb.init$lambda$16(this.fragment, (String) obj);
            case 1:
                return ActivateFragmentUsb.init$lambda$7(this.fragment, (ActivateResult) obj);
            case 2:
                return ActivateFragmentUsb.init$lambda$14(this.fragment, ((Integer) obj).intValue());
            case 3:
                return ActivateFragmentUsb.init$lambda$6(this.fragment, (ActivateResult) obj);
            case 4:
                return ActivateFragmentUsb.init$lambda$3(this.fragment, ((Integer) obj).intValue());
            case 5:
                return ActivateFragmentUsb.init$lambda$15(this.fragment, (String) obj);
            case 6:
                return ActivateFragmentUsb.init$lambda$18(this.fragment, (Pair) obj);
            case 7:
                return ActivateFragmentUsb.setUIVisible$lambda$4(this.fragment, (Integer) obj);
            case 8:
                return ActivateFragmentUsb.onActivateResultUpdated(this.fragment, (ActivateResult) obj);
            // Any classId outside 0 to 8, negatives included, lands here and expects a Unit
            // argument.
            default:
                return ActivateFragmentUsb.init$lambda$5(this.fragment, (Unit) obj);
        }
    }
}
