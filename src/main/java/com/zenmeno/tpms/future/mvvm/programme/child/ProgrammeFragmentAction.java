/*
 * Wraps one of two ProgrammeFragment static helpers as a Kotlin Function0, chosen by type at
 * construction; invoke returns the helper's result untouched.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import kotlin.jvm.functions.Function0;

public final class ProgrammeFragmentAction implements Function0 {
    public final int type;
    public final ProgrammeFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // 0 builds the table adapter; any other value computes the tire count.
        switch (this.type) {
            case 0:
                return ProgrammeFragment.createTableAdapter(this.fragment);
            default:
                return ProgrammeFragment.computeTireCount(this.fragment);
        }
    }

    public ProgrammeFragmentAction(ProgrammeFragment programmeFragment, int type) {
        this.type = type;
        this.fragment = programmeFragment;
    }
}
