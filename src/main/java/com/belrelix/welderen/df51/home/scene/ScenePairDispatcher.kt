/*
 * Adapts two captured values and a kind selector to a two-argument function: kind 0 forwards to
 * OBDCombineGraphWatcher.storeValueAndUnit, and any other kind forwards to
 * OBDScanScene.finishReport.
 */
package com.belrelix.welderen.df51.home.scene

import com.belrelix.welderen.elm327.report.obdscan.OBDScan
import com.drake.net.scope.AndroidScope
import kotlin.jvm.internal.Ref

// Routes the call to the handler selected by [kind]
class ScenePairDispatcher(val first: Any?, val second: Any?, val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * The casts run only here, so captures that do not fit the chosen kind fail with
     * ClassCastException at call time.
     */
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> OBDCombineGraphWatcher.storeValueAndUnit(this.first as Ref.ObjectRef<String>, this.second as Ref.ObjectRef<String>, first as String, second as String)
        else -> OBDScanScene.finishReport(this.first as OBDScanScene, this.second as OBDScan, first as AndroidScope, second as Throwable)
    }
}
