/*
 * Fetches the model list for a product and serial number from the vendor host. It refills
 * scene.list with each entry whose swId lacks "RESET", then opens the make dialog, or toasts
 * appMesg on failure.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.annotation.SuppressLint
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelListBean
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope

@SuppressLint("UseKtx")
suspend fun CoroutineScope.getModelList(
    scene: VehicleCoverageScene,
    lang: String,
    productName: String,
    vehicleType: Int,
    sn: String,
) {
    val res = NetRequestHelper.fromJson(
        Get<String>(Constants.VENDOR_HOST + "api/api/vehicleModelData/selectModelList") {
            param("lang", lang)
            param("productName", productName)
            param("vehicleType", vehicleType)
            param("sn", sn)
        }.await(),
        ModelListBean::class.java
    ) as ModelListBean
if (res.isSuccess) {
        scene.dismissCenterLoadDialog()
        // Clearing first drops entries from an earlier call, so repeated calls don't pile up.
        scene.list.clear()
        res.result.forEach {
// The contains check is case-sensitive, so a lower-case "reset" swId is still kept.
if (!it.swId.contains("RESET")) {
                scene.list.add(it)
            }
        }
        scene.showMakeDialog()
    } else {
        scene.dismissCenterLoadDialog()
        scene.showShortToast(res.appMesg)
    }
}
