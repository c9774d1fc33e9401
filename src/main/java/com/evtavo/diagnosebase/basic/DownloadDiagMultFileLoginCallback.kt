/*
 * Carries out the action that waits on a re-login. On success the held list is forwarded to the
 * network request as request 60009, and on failure byte 0xFF is sent as message "93".
 */
package com.evtavo.diagnosebase.basic

import android.os.Bundle
import com.renvenix.diagnosemodule.bean.BasicBean
import com.evtavo.diagnosebase.DiagnoseCreate

class DownloadDiagMultFileLoginCallback(
    private val datas: ArrayList<BasicBean>?,
    private val callBack: DiagnoseUIDataBusinessCallBack
) : IReLoginResultCallback {
    override fun loginSuccess(arg0: Any?) {
        val b = Bundle()
        b.putSerializable("data", datas)
        b.putInt("RequestCode", 60009)
        // Nothing is sent when netRequest is null.
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(b, callBack.mListener)
    }

    override fun loginFailure(arg0: Any?) {
        DiagnoseCreate.sendDiagnoseByteMessage("93", byteArrayOf(0xFF.toByte()))
    }
}
