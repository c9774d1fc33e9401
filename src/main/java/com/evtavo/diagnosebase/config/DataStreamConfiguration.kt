package com.evtavo.diagnosebase.config

import android.content.Context
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil

/**
 * Data-stream settings of a session, set when the engine service is bound: the number of items the engine sends per
 * page, the number of graphs a grid shows, and whether the package lets the user leave a running function.
 */
object DataStreamConfiguration {
    var isBackFunction = false
    var graphPageNum = 4
    private var pageItemCount = DiagnoseConstants.DATASTREAM_PAGE

    fun initConfig(context: Context) {
        pageItemCount = DiagnoseConstants.DATASTREAM_PAGE
        isBackFunction = FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)
    }

    fun getPageItemCount(): Int = pageItemCount
}
