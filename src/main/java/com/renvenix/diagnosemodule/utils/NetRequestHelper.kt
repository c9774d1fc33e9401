package com.renvenix.diagnosemodule.utils

import android.util.Log
import com.drake.net.Get
import com.drake.net.Post
import com.evtavo.baisc.entity.ManualList
import com.evtavo.baisc.entity.VehicleBrandListBean
import com.evtavo.baisc.http.url.APP_DEVICE_LIST
import com.google.gson.Gson
import kotlinx.coroutines.coroutineScope

/**
 * Request and JSON helpers shared by the app's network callers.
 */
object NetRequestHelper {
    @JvmStatic
    fun <T> fromJson(json: String?, cls: Class<T>): T = Gson().fromJson(json, cls)

    @JvmStatic
    fun <T> parseJson(json: String?, cls: Class<T>): T = Gson().fromJson(json, cls)

    @JvmStatic
    fun <T> parseJsonBean(json: String?, cls: Class<T>): T = Gson().fromJson(json, cls)

    @JvmStatic
    fun logWithTag(message: String, value: Any?, tag: String) {
        Log.e(tag, message + value)
    }

    /** The user id as the IM server takes it (its text). */
    @JvmStatic
    fun encodeId(id: Any?): String = id.toString()

    @JvmStatic
    fun parseId(id: Any?): String = id.toString()

    @JvmStatic
    fun concat(text: String?, tail: String?): String = text + tail

    /** The text as a report cell shows it. */
    @JvmStatic
    fun toDisplayText(text: Any?): String = text.toString()

    /** A new body request for a Post/Put/Patch run in [scope]. */
    @JvmStatic
    fun newBodyRequest(scope: kotlinx.coroutines.CoroutineScope): com.drake.net.request.BodyRequest =
        com.drake.net.request.BodyRequest()

    /** Groups the request under the context's element of [key] (for cancelling) and sets its tag. */
    @JvmStatic
    fun applyContextTag(
        context: kotlin.coroutines.CoroutineContext,
        key: kotlin.coroutines.CoroutineContext.Key<*>,
        request: com.drake.net.request.BaseRequest,
        tag: Any?,
    ) {
        request.setGroup(context[key])
        request.tag(tag)
    }

    /** The call of the request as configured ([builder] is its OkHttp request; [type] the result the caller converts to). */
    @JvmStatic
    fun prepareRequest(
        type: Class<*>,
        builder: okhttp3.Request.Builder,
        request: com.drake.net.request.BaseRequest,
    ): okhttp3.Call {
        return request.okHttpClient.newCall(request.buildRequest())
    }

    /** As [prepareRequest], with [type] recorded on the request for the converter that decodes the result. */
    @JvmStatic
    fun prepareTypedRequest(
        type: Class<*>,
        builder: okhttp3.Request.Builder,
        request: com.drake.net.request.BaseRequest,
    ): okhttp3.Call {
        request.setKType(kotlin.jvm.internal.Reflection.typeOf(type))
        return request.okHttpClient.newCall(request.buildRequest())
    }

    /** Runs the call on this thread. */
    @JvmStatic
    fun executeRequest(request: com.drake.net.request.BaseRequest, call: okhttp3.Call): okhttp3.Response = call.execute()

    /** Whether the value stored under [key] (SPUtils) is [value]: e.g. "user_id", to tell the logged-in user's own items. */
    @JvmStatic
    fun matchesStoredValue(key: String, value: Any?): Boolean =
        com.blankj.utilcode.util.SPUtils.getInstance().getString(key) == value.toString()

    /**
     * The instruction manuals' list (the user host's product list of category 2, as the manual list page asks it) to
     * [callback] as its JSON (a ManualList) with code 0; a failed request throws. [sn] "" asks for every product's.
     */
    @JvmStatic
    suspend fun getDiagInstructionManualInfo(sn: String, callback: (Int, String) -> Unit) = coroutineScope {
        val manualList = Get<ManualList>(APP_DEVICE_LIST) { param("category", 2) }.await()
        callback(0, Gson().toJson(manualList))
    }

    /**
     * The car models the back end offers diagnosis software for (its vehicle brand list: package id and make) to
     * [callback] as their JSON (a VehicleBrandListBean) with code 0; a failed request throws. [sn] "" asks for all.
     */
    @JvmStatic
    suspend fun getDiagCarModelList(sn: String, callback: (Int, String) -> Unit) = coroutineScope {
        val carModels = Post<VehicleBrandListBean>("vehicle/brand/list").await()
        callback(0, Gson().toJson(carModels))
    }

    /** Shows [text], [separator] and [tail] joined in [view]. */
    @JvmStatic
    fun setJoinedText(view: android.widget.TextView, text: String?, separator: String, tail: String?) {
        view.text = text + separator + tail
    }
}
