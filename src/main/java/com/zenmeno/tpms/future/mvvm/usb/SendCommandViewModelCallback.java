/*
 * Wraps a per-position action as a no-argument Kotlin function for either SendCommandUsbViewModel
 * or SendCommandUsbViewModel2, storing the view model as BaseViewModel and downcasting it when
 * invoked.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import com.evtavo.baseres.base.mvvm.BaseViewModel;

import kotlin.jvm.functions.Function0;

public final class SendCommandViewModelCallback implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final int position;
    /**
     * Typed as the shared base so one class can serve both view models; its runtime class must
     * match classId.
     */
    public final BaseViewModel viewModel;
    public final int id;

    public SendCommandViewModelCallback(int position, BaseViewModel baseViewModel, int id, int classId) {
        this.classId = classId;
        this.position = position;
        this.viewModel = baseViewModel;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // classId 0 requires a SendCommandUsbViewModel and any other value a
        // SendCommandUsbViewModel2. A mismatch throws ClassCastException at invoke, not at
        // construction.
        switch (this.classId) {
            case 0:
                return SendCommandUsbViewModel.runPositionAction(this.position, (SendCommandUsbViewModel) this.viewModel, this.id);
            default:
                return SendCommandUsbViewModel2.runPositionCommand(this.position, (SendCommandUsbViewModel2) this.viewModel, this.id);
        }
    }
}
