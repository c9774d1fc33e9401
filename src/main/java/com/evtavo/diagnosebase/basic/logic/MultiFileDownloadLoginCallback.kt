/*
 * Re-login callback for a multi-file download. On success it resends the first queued bean as a
 * web-service request under code 600037. On failure it sends byte message "82" with an empty
 * payload.
 */
package com.evtavo.diagnosebase.basic.logic

import android.os.Bundle
import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicMultFileDownLoadBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.IReLoginResultCallback
import com.evtavo.diagnosebase.listenter.DiagnoseCallback

class MultiFileDownloadLoginCallback : IReLoginResultCallback {

    private var listdata: ArrayList<BasicBean> ?= null

    private var listener:DiagnoseCallback? = null

    constructor(list: ArrayList<BasicBean>, listener: DiagnoseCallback?) {
        this.listdata = list
        this.listener = listener
    }

    override fun loginFailure(t: Any?) {
        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
    }

    override fun loginSuccess(t: Any?) {
        // This requires a non-empty list whose first element is a BasicMultFileDownLoadBean;
        // otherwise it throws.
        val list = listdata?.get(0) as BasicMultFileDownLoadBean
        val bundle = Bundle().also {
            it.putInt("RequestCode", 600037)
            it.putSerializable("data", list)
        }
        // Nothing is sent when netRequest is null.
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }
}
