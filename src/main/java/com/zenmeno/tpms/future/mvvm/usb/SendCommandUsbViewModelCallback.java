/*
 * Wraps each of nine no-argument static actions of SendCommandUsbViewModel as a Kotlin Function0
 * bound to one view model. classId chooses the action (version, serial number, boot mode,
 * verification code, MD5 check, firmware data or connect request), and invoke returns that
 * action's result.
 */
package com.zenmeno.tpms.future.mvvm.usb;

import kotlin.jvm.functions.Function0;

public final class SendCommandUsbViewModelCallback implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int classId;
    public final SendCommandUsbViewModel viewModel;

    public SendCommandUsbViewModelCallback(SendCommandUsbViewModel sendCommandUsbViewModel, int classId) {
        this.classId = classId;
        this.viewModel = sendCommandUsbViewModel;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 7 map one-to-one. Every other value, including 8, falls through to
        // runGetVersionAction$lambda$2, so that action has no case number of its own.
        switch (this.classId) {
            case 0:
                return SendCommandUsbViewModel.runVerifyVerificationCodeAction$lambda$16(this.viewModel);
            case 1:
                return SendCommandUsbViewModel.runGetSnNewAction$lambda$6(this.viewModel);
            case 2:
                return SendCommandUsbViewModel.runGetSnAction$lambda$4(this.viewModel);
            case 3:
                return SendCommandUsbViewModel.runFirmwareUpdateDataAction$lambda$51(this.viewModel);
            case 4:
                return SendCommandUsbViewModel.runMd5VerifyAction$lambda$21(this.viewModel);
            case 5:
                return SendCommandUsbViewModel.runGetBootModeAction$lambda$10(this.viewModel);
            case 6:
                return SendCommandUsbViewModel.runSwitchBootModeAction$lambda$13(this.viewModel);
            case 7:
                return SendCommandUsbViewModel.runRequestConnectAction$lambda$60(this.viewModel);
            default:
                return SendCommandUsbViewModel.runGetVersionAction$lambda$2(this.viewModel);
        }
    }
}
