/*
 * Wraps one of four ActivateFragment static helpers as a Kotlin Function0. The type fixed at
 * construction picks the helper, and each invoke returns that helper's result as an Object.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import kotlin.jvm.functions.Function0;

public final class ActivateFragmentAction implements Function0 {
    public final int type;
    public final ActivateFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 2 pick fixed helpers; 3 and any other value, negatives included, fall through
        // to computeFirmwareId.
        switch (this.type) {
            case 0:
                return ActivateFragment.computeVehicleType(this.fragment);
            case 1:
                return ActivateFragment.computeSensorIdLength(this.fragment);
            case 2:
                return ActivateFragment.createTableAdapter(this.fragment);
            default:
                return ActivateFragment.computeFirmwareId(this.fragment);
        }
    }

    public ActivateFragmentAction(ActivateFragment activateFragment, int type) {
        this.type = type;
        this.fragment = activateFragment;
    }
}
