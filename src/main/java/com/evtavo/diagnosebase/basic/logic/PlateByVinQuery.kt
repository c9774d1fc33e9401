/*
 * Looks up plate data for a VIN with a single GET parameter, waits for the Gson-parsed PlateBean
 * and passes it to result.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Get
import com.evtavo.diagnosebase.bean.PlateBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.queryPlateByVin(vin: String, result: (PlateBean) -> Unit){
    val data = Get<PlateBean>("https://api.vendor.example/api/api/zyOnline/getPlateByVin") {
        converter = GsonConverter()
        param("vin",vin)
    }.await()
    result.invoke(data)
}
