/*
 * Re-login callback for an online fault-code lookup. On success it resends the code list and data
 * type under request code 600015. On failure it either sends "82" or passes the same list to
 * TransDiagInfoLogic for handling without login.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.bean.BasicOnlineCodeLib
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.IReLoginResultCallback
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import unnamed.MiscHelpers

class OnLineFaultCodeLoginCallback : IReLoginResultCallback {

    private var listener: DiagnoseCallback?= null

    private var beanList: ArrayList<BasicOnlineCodeLib>? = null

    private var dataType: String? = null

    /**
     * beanList is non-null here and is never reassigned, so the !! in loginFailure cannot fail.
     */
    constructor(beanList: ArrayList<BasicOnlineCodeLib>, type: String?, listener: DiagnoseCallback?) {
        this.beanList = beanList
        this.dataType = type
        this.listener = listener
    }

    override fun loginFailure(t: Any?) {
        // The version flag is read on every failure, even when dataType is not "86".
        val versionSupSomeFunBoolean = FuncfgUtil.getVersionSupSomeFunBoolean(
                DiagnoseConstants.DIAGNOSE_LIB_PATH, "")
        // Only type "86" with the version flag set sends "82". Every other case, including a null
        // type passed on as "", goes to the no-login handling.
        if (dataType == "86" && versionSupSomeFunBoolean) {
            DiagnoseCreate.sendDiagnoseByteMessage("82", byteArrayOf())
        }else
            TransDiagInfoLogic.doWithNoLoginOnLineFaultCodeData(dataType.orEmpty(), beanList!!, listener)
    }

    override fun loginSuccess(t: Any?) {
        val bundle = MiscHelpers.bundleOfInt(600015, "RequestCode").also {
            it.putSerializable("data", beanList)
            it.putString("data_type", dataType)
        }
        DiagnoseCreate.netRequest?.setDiagDataForRequsetWebService(bundle, listener)
    }
}
