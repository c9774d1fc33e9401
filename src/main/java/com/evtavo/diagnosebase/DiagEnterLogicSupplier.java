package com.evtavo.diagnosebase;

import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which DiagEnterLogic action runs.
public final class DiagEnterLogicSupplier implements Function0 {
    public final int classId;
    public final DiagEnterLogic logic;

    public DiagEnterLogicSupplier(DiagEnterLogic diagEnterLogic, int i) {
        this.classId = i;
        this.logic = diagEnterLogic;
    }

    @Override
    public final Object invoke() {
        // 0 connects the drive and 1 runs the reconnect process. Any other value returns the
        // handler delegate.
        switch (this.classId) {
            case 0:
                return DiagEnterLogic.invokeConnectDrive(this.logic);
            case 1:
                return DiagEnterLogic.runDoReconnectProcess(this.logic);
            default:
                return DiagEnterLogic.getMHandlerDelegate(this.logic);
        }
    }
}
