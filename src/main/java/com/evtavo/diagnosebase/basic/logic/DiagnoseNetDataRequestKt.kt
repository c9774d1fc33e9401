/*
 * Sets a "key" header from the caller's value and an "area" header on a body request.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.drake.net.request.BodyRequest

fun BodyRequest.addDiagHeader(key : String){
    addHeader("key", key)
    addHeader("area",if (DiagnoseConstants.API_CONFIG_CN) "" else "")
}
