/*
 * Holds a JSON query until the re-login finishes. On success it forwards the stored request code
 * and JSON to the network request, and on failure it reports the no-login query error for
 * dataType.
 */
package com.evtavo.diagnosebase.basic

import android.os.Bundle
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.evtavo.diagnosebase.DiagnoseCreate

class OnLineQueryJsonLoginCallback(
    private val requestCode: Int,
    private val jsonData: String,
    private val callBack: DiagnoseUIDataBusinessCallBack,
    private val dataType: Int
) : IReLoginResultCallback {
    override fun loginSuccess(arg0: Any?) {
        val b = Bundle()
        b.putInt("RequestCode", requestCode)
        b.putString("data", jsonData)
        // Nothing is sent when netRequest is null.
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(b, callBack.mListener)
    }

    override fun loginFailure(arg0: Any?) {
        SysListTopViewUtils.getInstance()
            .retDiagWhenFailure(
                dataType,
                SysListTopViewUtils.QUERY_WITH_JSON_ERROR_NO_LOGIN,
                null
            )
    }
}
