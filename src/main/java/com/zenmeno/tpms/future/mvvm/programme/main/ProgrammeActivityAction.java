/*
 * Wraps five ProgrammeActivity static handlers (back navigation and the settings, help, device
 * info and unit actions) as a Kotlin Function0. The type given at construction picks the one
 * invoke runs, and its result is returned.
 */
package com.zenmeno.tpms.future.mvvm.programme.main;

import kotlin.jvm.functions.Function0;

public final class ProgrammeActivityAction implements Function0 {
    public final int type;
    public final ProgrammeActivity activity;

    public ProgrammeActivityAction(ProgrammeActivity programmeActivity, int type) {
        this.type = type;
        this.activity = programmeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 to 3 are fixed; 4 and any other value run onShowUnitDialog.
        switch (this.type) {
            case 0:
                return ProgrammeActivity.onNavigateBack(this.activity);
            case 1:
                return ProgrammeActivity.onShowSettings(this.activity);
            case 2:
                return ProgrammeActivity.onShowHelp(this.activity);
            case 3:
                return ProgrammeActivity.onShowDeviceInfo(this.activity);
            default:
                return ProgrammeActivity.onShowUnitDialog(this.activity);
        }
    }
}
