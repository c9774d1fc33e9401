/*
 * Wraps six helpers as a Kotlin Function0, selected by the type passed at construction. They are
 * two fail-dialog helpers and two helper factories on ProgrammeViewModel, and two activate-fail
 * handlers held in the sendProgrammeCommand classes.
 */
package com.zenmeno.tpms.future.mvvm.programme.child;

import kotlin.jvm.functions.Function0;

public final class ProgrammeViewModelAction implements Function0 {
    public final int type;
    public final ProgrammeViewModel viewModel;

    public ProgrammeViewModelAction(ProgrammeViewModel programmeViewModel, int type) {
        this.type = type;
        this.viewModel = programmeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 4 are fixed; 5 and any other value run the handler in
        // ProgrammeViewModel$sendProgrammeCommand$6. Each invoke returns the chosen helper's
        // result.
        switch (this.type) {
            case 0:
                return ProgrammeViewModel.showActivateFailDialog(this.viewModel);
            case 1:
                return ProgrammeViewModel.showActivateFailDialogRetry(this.viewModel);
            case 2:
                return ProgrammeViewModel.createBleWriteHelper(this.viewModel);
            case 3:
                return ProgrammeViewModel.createBleReadHelper(this.viewModel);
            case 4:
                return ProgrammeViewModel$sendProgrammeCommand$4.handleActivateFail(this.viewModel);
            default:
                return ProgrammeViewModel$sendProgrammeCommand$6.handleActivateFail(this.viewModel);
        }
    }
}
