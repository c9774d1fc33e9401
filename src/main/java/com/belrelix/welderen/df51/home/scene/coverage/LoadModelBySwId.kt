/*
 * Fetches model-selection data for one swId from the vendor host and hands it to the coverage
 * scene: reply code 0 stores the data in modelList and opens the model dialog, and any other code
 * toasts its msg. The loading dialog is dismissed on both paths.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.annotation.SuppressLint
import android.net.Uri
import android.text.TextUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelSelectBean
import com.drake.net.Get
import kotlinx.coroutines.CoroutineScope

@SuppressLint("UseKtx")
suspend fun CoroutineScope.getModelBySwId(
    scene: VehicleCoverageScene,
    swId: String,
    lang: String,
    pdtAliasId: Int,
    type: Int,
    make: String,
    model: String,
) {
    // swId and lang go into the query unencoded, while make and model pass through Uri.encode, so
    // a make of "Land Rover" is sent as Land%20Rover.
    var paths = StringBuilder()
        .append(Constants.VENDOR_HOST).append("api/api/vehicleModelData/")
        .append("getModelSelect?")
        .append("swId=").append(swId)
        .append("&lan=").append(lang)
        .append("&pdtAliasId=").append(pdtAliasId)
        .append("&type=").append(type)
// An empty make is left out of the query rather than sent blank.
if (!TextUtils.isEmpty(make)) {
        paths.append("&make=").append(Uri.encode(make))
    }
if (!TextUtils.isEmpty(model)) {
        paths.append("&model=").append(Uri.encode(model))
    }
    val res = NetRequestHelper.fromJson(
        Get<String>(paths.toString(), null) {}.await(),
        ModelSelectBean::class.java
    ) as ModelSelectBean
when (res.code) {
        0 -> {
            scene.dismissCenterLoadDialog()
            scene.modelList = res.data
            scene.showModelDialog(res.data)
        }
else -> {
            scene.dismissCenterLoadDialog()
            scene.showShortToast(res.msg)
        }
    }
}
