/*
 * Posts a parameter map as a JSON body to the software-package URL and passes the parsed
 * NewSoftListModel to onResult. configureSoftListRequest sets a Gson converter so the reply is
 * deserialized into the requested type.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.drake.net.request.MediaConst
import com.google.gson.Gson
import com.evtavo.diagnosebase.bean.NewSoftListModel
import kotlinx.coroutines.CoroutineScope
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun fetchSoftList(scope: CoroutineScope, onResult: (Any?) -> Unit, paramMap: HashMap<String, String>) {
        val deferred = scope.Post<NewSoftListModel>(DiagnoseNetDataRequest.SOFT_PACKAGE_DOWNLOAD_URL) {
            configureSoftListRequest(paramMap, this)
        }
        val softList = deferred.await()
        onResult(softList)
    }

private fun configureSoftListRequest(
    paramMap: HashMap<String, String>?,
    request: BodyRequest,
) {
    request.setConverter(GsonConverter())
    // Gson turns a null map into the text "null".
    val jsonStr = Gson().toJson(paramMap)
    request.body = jsonStr.toRequestBody(MediaConst.JSON)
}
