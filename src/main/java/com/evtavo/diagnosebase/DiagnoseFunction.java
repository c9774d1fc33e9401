/*
 * Acts as a one-argument Kotlin function whose classId picks the callback.
 */
package com.evtavo.diagnosebase;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

// Shared lambda class; classId selects which callback runs.
public final class DiagnoseFunction implements Function1 {
    public final int classId;
    public final Object captured;

    public DiagnoseFunction(Object obj, int i) {
        this.classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // Id 0 needs a DiagEnterLogic captured and a String argument; any other id needs a
                // String captured and an Intent argument, or the casts throw ClassCastException.
                return DiagEnterLogic.runShowInputVinDialogCallback((DiagEnterLogic) this.captured, (String) obj);
            default:
                return DiagnoseCreate.putDownloadPackageId((String) this.captured, (Intent) obj);
        }
    }
}
