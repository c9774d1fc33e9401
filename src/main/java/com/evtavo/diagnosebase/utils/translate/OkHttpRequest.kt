package com.evtavo.diagnosebase.utils.translate

import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 一次翻译请求：以表单提交 key、target、source、q 到翻译接口，返回 JSON 转为 TranslateResult；
 * 非 2xx 时以 HTTP 状态码回调 onFail，网络或解析异常时以 -1 回调。
 */
class OkHttpRequest(
    private val okHttpClient: OkHttpClient,
    private val entity: TranslateEntity,
    private val onSuccess: (TranslateResult) -> Unit,
    private val onFail: (code: Int, msg: String) -> Unit,
) {

    fun translate() {
        val body = FormBody.Builder().apply {
            add("key", entity.key)
            entity.target?.let { add("target", it) }
            entity.source?.let { add("source", it) }
            entity.q?.let { add("q", it) }
        }.build()
        val request = Request.Builder().url(TRANSLATE_URL).post(body).build()
        try {
            okHttpClient.newCall(request).execute().use { response ->
                val text = response.body?.string()
                if (response.isSuccessful && text != null) {
                    onSuccess(Gson().fromJson(text, TranslateResult::class.java))
                } else {
                    onFail(response.code, text ?: "")
                }
            }
        } catch (e: Exception) {
            onFail(-1, e.message ?: "")
        }
    }

    companion object {
        /** The translation host; the setting standin.host.translate points it at a stand-in on this machine. */
        val TRANSLATE_URL: String
            get() = (System.getProperty("standin.host.translate") ?: "https://translation.googleapis.com/") + "language/translate/v2"
    }
}
