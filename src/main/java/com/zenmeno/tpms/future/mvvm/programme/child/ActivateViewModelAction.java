/*
 * Exposes one of two ActivateViewModel factory helpers as a Kotlin Function0, selected by the type
 * given at construction; each invoke returns whatever that static helper returns.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import kotlin.jvm.functions.Function0;

public final class ActivateViewModelAction implements Function0 {
    public final int type;
    public final ActivateViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the write helper; every other value builds the read helper.
        switch (this.type) {
            case 0:
                return ActivateViewModel.createBleWriteHelper(this.viewModel);
            default:
                return ActivateViewModel.createBleReadHelper(this.viewModel);
        }
    }

    public ActivateViewModelAction(ActivateViewModel activateViewModel, int type) {
        this.type = type;
        this.viewModel = activateViewModel;
    }
}
