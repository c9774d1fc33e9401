/*
 * Fetches the optional software list for the device serial and sends the parsed result through the
 * messenger. The "result" object is extracted with org.json and mapped with Gson. Failures after
 * the connection check are not caught, so they reach the caller.
 */
package com.evtavo.baisc.eventmodel

import com.blankj.utilcode.util.NetworkUtils
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.google.gson.Gson
import com.evtavo.baisc.api.user.bean.FreeCarSoftwareBean
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

private class GetFreeCarList1(private val messenger: CarIconMessenger, private val intent: GetFreeCarList) {
    suspend fun run(scope: CoroutineScope) {
        // With no connection this sends a failed result and returns.
        if (!NetworkUtils.isConnected()) {
            intent.isSuccess = false
            messenger.sendResult(intent)
            return
        }
        val map = hashMapOf<String, Any>()
        map["sn"] = messenger.getDevice().sn().get()


        val scanSoft =
            scope.Get<String>("https://apicloud.vendor.example/api/api/device/softOptionalInfo/getOptionalListBySn") {
                addSnParam(messenger, this)
            }
        // The raw response body is kept as a string and parsed by hand below.
        val softInfo = scanSoft.await()
        val jsonObject = JSONObject(softInfo)
        // Throws JSONException if "result" is missing or not an object.
        val resultObj = jsonObject.getJSONObject("result")

        val gson = Gson()
        val bean: FreeCarSoftwareBean =
            gson.fromJson(resultObj.toString(), FreeCarSoftwareBean::class.java)
        intent.isSuccess = true
        intent.result = bean
        messenger.sendResult(intent)
    }

    companion object {
        /**
         * Adds the device serial as the "sn" query parameter.
         */
        private fun addSnParam(
            messenger: CarIconMessenger,
            it: UrlRequest
        ) {
            it.param("sn", messenger.getDevice().sn().get())
        }
    }
}
