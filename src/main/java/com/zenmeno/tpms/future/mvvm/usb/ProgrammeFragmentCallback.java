/*
 * Acts as the one-argument Kotlin callback type for ProgrammeFragmentUsb, holding the fragment and
 * a classId that selects one of ten static init handlers. invoke casts the incoming value to what
 * that handler takes (String, Pair, ActivateResult, Unit or Integer) and returns the handler's
 * result.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import com.zenmeno.tpms.entity.ActivateResult;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgrammeFragmentCallback implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final ProgrammeFragmentUsb fragment;

    public ProgrammeFragmentCallback(ProgrammeFragmentUsb programmeFragmentUsb, int classId) {
        this.classId = classId;
        this.fragment = programmeFragmentUsb;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 6 and 8 unbox the Integer with intValue, so a null argument throws
        // NullPointerException. The other cases pass the cast reference on, null included.
        switch (this.classId) {
            case 0:
                return ProgrammeFragmentUsb.init$lambda$56(this.fragment, (String) obj);
            case 1:
                return ProgrammeFragmentUsb.init$lambda$45(this.fragment, (Pair) obj);
            case 2:
                return ProgrammeFragmentUsb.init$lambda$46(this.fragment, (Pair) obj);
            case 3:
                return ProgrammeFragmentUsb.init$lambda$37(this.fragment, (ActivateResult) obj);
            case 4:
                return ProgrammeFragmentUsb.init$lambda$31(this.fragment, (Unit) obj);
            case 5:
                return ProgrammeFragmentUsb.init$lambda$51(this.fragment, (ActivateResult) obj);
            case 6:
                return ProgrammeFragmentUsb.init$lambda$54(this.fragment, ((Integer) obj).intValue());
            case 7:
                return ProgrammeFragmentUsb.init$lambda$29(this.fragment, (ActivateResult) obj);
            case 8:
                return ProgrammeFragmentUsb.init$lambda$55(this.fragment, ((Integer) obj).intValue());
            // Values outside 0 to 8 reach init$lambda$57, which, like case 0, takes a String.
            default:
                return ProgrammeFragmentUsb.init$lambda$57(this.fragment, (String) obj);
        }
    }
}
