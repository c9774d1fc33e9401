/*
 * Kotlin Function1 with no captured state, used for two callbacks. Type 0 passes a String to
 * ProgrammeActivity$setUnit$1.onUnitSelected, and any other value passes a Boolean to
 * ProgrammeMainViewModel.ignoreFlag.
 */
package com.zenmeno.tpms.future.mvvm.programme.main;

import kotlin.jvm.functions.Function1;

public final class ProgrammeMainCallback implements Function1 {
    public final int type;

    public ProgrammeMainCallback(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object t) {
        switch (this.type) {
            case 0:
                return ProgrammeActivity$setUnit$1.onUnitSelected((String) t);
            default:
                return ProgrammeMainViewModel.ignoreFlag((Boolean) t);
        }
    }
}
