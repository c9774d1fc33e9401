/*
 * Sends the VIN and related query values as GET parameters to the auto-search URL, waits for the
 * Gson-parsed AutoCarBean reply and passes it to the result callback.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.utils.CommonUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.queryVinByAutoSearch(vin:String, cvn:String, type:Int, sn:String, sign:String, cc:String,result:(AutoCarBean)->Unit) {
    val data = Get<AutoCarBean>(DiagnoseNetDataRequest.AUTO_SEARCH_URL) {
        converter = GsonConverter()
        param("app_id", "YOUR_APP_ID")
        param("ver", "5.3.0")
        param("vin", vin)
        // Only cvn goes through replaceSpecialChar; every other value is sent unchanged.
        param(
            "cvn", CommonUtils.replaceSpecialChar(cvn)
        )
        param("type", type)
        param("sn", sn)
        param("sign", sign)
        param("cc", cc)
    }.await()
    result.invoke(data)
}
