/*
 * Diagnosis connection settings; path and language default to empty, type to DiagnoseMode.DEFAULT.
 */
package com.evtavo.diagnosebase.bean

import com.evtavo.diagnosebase.DiagnoseMode

data class DiagConnectBean(
    val path:String? = "",
    val language:String? = "",
    var type: DiagnoseMode = DiagnoseMode.DEFAULT
)
