// Stand-in for drake Net (com.drake.net), which no registry serves: a request with a body (form, multipart or JSON).
package com.drake.net.request

import com.drake.net.interfaces.ProgressListener
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.URLConnection

open class BodyRequest : BaseRequest() {

    /** A body set here is sent as it is; otherwise the params make a url-encoded form, or a multipart one when a
     *  file/part was added or a multipart mediaType was set. */
    open var body: RequestBody? = null
    open var mediaType: MediaType = MediaConst.FORM
        set(value) {
            field = value
            mediaTypeSet = true
        }
    private var mediaTypeSet = false

    private val fields = ArrayList<Triple<String, String, Boolean>>()
    private val parts = ArrayList<MultipartBody.Part>()

    override fun param(name: String, value: String?) {
        if (value != null) fields += Triple(name, value, false)
    }

    override fun param(name: String, value: String?, encoded: Boolean) {
        if (value != null) fields += Triple(name, value, encoded)
    }

    override fun param(name: String, value: Number?) = param(name, value?.toString())

    override fun param(name: String, value: Boolean?) = param(name, value?.toString())

    fun param(name: String, value: RequestBody?) {
        if (value != null) parts += MultipartBody.Part.createFormData(name, null, value)
    }

    fun param(name: String, value: ByteString?) {
        if (value != null) parts += MultipartBody.Part.createFormData(name, null, value.toRequestBody())
    }

    fun param(name: String, value: ByteArray?) {
        if (value != null) parts += MultipartBody.Part.createFormData(name, null, value.toRequestBody())
    }

    fun param(name: String, value: File?) {
        if (value != null) param(name, value.name, value)
    }

    fun param(name: String, fileName: String?, value: File?) {
        if (value == null) return
        val type = URLConnection.guessContentTypeFromName(value.name)?.toMediaTypeOrNull()
            ?: MediaConst.OCTET_STREAM
        parts += MultipartBody.Part.createFormData(name, fileName ?: value.name, value.asRequestBody(type))
    }

    fun param(name: String, value: List<*>?) {
        value?.forEach {
            when (it) {
                is File -> param(name, it)
                is RequestBody -> param(name, it)
                null -> Unit
                else -> param(name, it.toString())
            }
        }
    }

    fun addFormDataPart(name: String, value: String) = param(name, value)

    //<editor-fold desc="JSON">
    fun json(body: String?) {
        this.body = (body ?: "").toRequestBody(MediaConst.JSON)
    }

    fun json(body: JSONObject?) = json(body?.toString())

    fun json(body: JSONArray?) = json(body?.toString())

    fun json(body: Map<*, *>?) = json(body?.let { JSONObject(it).toString() })

    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()).toString())
    //</editor-fold>

    fun addUploadListener(listener: ProgressListener) {
        okHttpRequest.tagOrPut { NetTag.UploadListeners() }.add(listener)
    }

    override fun requestBody(): RequestBody? {
        body?.let { return it }
        if (method == Method.GET || method == Method.HEAD) return null
        if (parts.isNotEmpty() || mediaTypeSet && mediaType.type == "multipart") {
            val builder = MultipartBody.Builder().setType(if (mediaType.type == "multipart") mediaType else MultipartBody.FORM)
            fields.forEach { builder.addFormDataPart(it.first, it.second) }
            parts.forEach { builder.addPart(it) }
            if (fields.isEmpty() && parts.isEmpty()) return FormBody.Builder().build()
            return builder.build()
        }
        val form = FormBody.Builder()
        fields.forEach { if (it.third) form.addEncoded(it.first, it.second) else form.add(it.first, it.second) }
        return form.build()
    }
}
