package com.evtavo.diagnosebase

import com.blankj.utilcode.util.LogUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import kotlinx.coroutines.delay

// After two minutes without UI type "5", mark the OBD as timed out and unsupported
private suspend fun startListerDiagnoseService1() {
    // delay suspends without blocking, so cancelling the calling coroutine within 120 000 ms skips
    // the check.
    delay((1000 * 120).toLong())
    if (!DiagnoseConstants.EOBD_UI_TYPE.equals("5")) {
        DiagnoseConstants.EOBD_UI_TYPE = "3"
        DiagnoseCreate.getOBDStateFunction()?.onSupportDiag(false)
        LogUtils.e("obd 超时")
    }
}
