/*
 * Re-login callback for a web-site data query. On success it rebuilds a web-service request from
 * the first queued bean, the data type and the listener. On failure it sends byte message "82"
 * with an empty payload.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.bean.BasicBean
import com.renvenix.diagnosemodule.bean.BasicQueryWebSiteBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.IReLoginResultCallback
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import unnamed.MiscHelpers

class FtQueryDataLoginCallback : IReLoginResultCallback {

    /**
     * Only the first element is read, and it must be a BasicQueryWebSiteBean.
     */
    private var listdata: ArrayList<BasicBean>? = null

    private var dataType: String? = null

    private var listener:DiagnoseCallback? = null

    constructor(list: ArrayList<BasicBean>?, datatype: String?, listener: DiagnoseCallback?) {
        this.listdata = list
        this.dataType = datatype
        this.listener = listener
    }

    override fun loginFailure(t: Any?) {
        DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
    }

    override fun loginSuccess(t: Any?) {
        // A null list or a different bean type throws here, and an empty list throws
        // IndexOutOfBoundsException.
        val wsi = listdata?.get(0) as BasicQueryWebSiteBean
        val bundle = MiscHelpers.bundleOfInt(60004, "RequestCode").also {
            it.putString("data_type", dataType)
            it.putString("db_key", wsi.title)
            it.putString("filePathBWM_FP_download", wsi.value)
        }
        // If netRequest is null, the request is silently dropped.
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }
}
