package com.evtavo.diagnosebase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared lambda class; classId selects which DiagEnterLogic action runs. R is the result the caller takes (Unit
// for the two actions, the handler for the delegate).
@SuppressWarnings("unchecked")
public final class DiagEnterLogicSupplier<R> implements Function0<R> {
    public final int classId;
    public final DiagEnterLogic logic;

    public DiagEnterLogicSupplier(DiagEnterLogic diagEnterLogic, int i) {
        this.classId = i;
        this.logic = diagEnterLogic;
    }

    @Override
    public final R invoke() {
        // 0 connects the drive and 1 runs the reconnect process. Any other value returns the
        // handler delegate.
        switch (this.classId) {
            case 0:
                DiagEnterLogic.Companion.invokeConnectDrive(this.logic);
                return (R) Unit.INSTANCE;
            case 1:
                // doReconnectProcess's TPMS gun reconnect cancel: the wait dialog closed (disconnectDevice), the
                // session ended
                this.logic.unbindDiagnoseServer();
                this.logic.disconnectDevice();
                this.logic.finish();
                return (R) Unit.INSTANCE;
            default:
                // mHandler's `by lazy { WeakReferenceHandler(this) }`
                return (R) new DiagEnterLogic.WeakReferenceHandler(this.logic);
        }
    }
}
