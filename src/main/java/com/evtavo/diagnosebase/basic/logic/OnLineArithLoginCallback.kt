/*
 * Re-login callback for an online calculation request. On success it resends the stored bean under
 * request code 600016; on failure it reports "82" through the listener.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.bean.BasicOnlineArithBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.IReLoginResultCallback
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import unnamed.MiscHelpers

class OnLineArithLoginCallback : IReLoginResultCallback {

    private var bean: BasicOnlineArithBean?= null

    private var listener: DiagnoseCallback? = null

    constructor(bean: BasicOnlineArithBean?, listener: DiagnoseCallback?) {
        this.bean = bean
        this.listener = listener
    }

    override fun loginFailure(t: Any?) {
        // With no listener, a failure is not reported at all, unlike callbacks that go through
        // DiagnoseCreate.
        listener?.run {
            SendByteDataFeedbackMessage("82", byteArrayOf())
        }
    }

    override fun loginSuccess(t: Any?) {
        val bundle = MiscHelpers.bundleOfInt(600016, "RequestCode").also {
            // A null bean is stored as null.
            it.putSerializable("data", bean)
        }
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }
}
