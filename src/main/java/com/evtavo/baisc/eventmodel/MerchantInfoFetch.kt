/*
 * Fetches the current user's merchant info and reports it back through the messenger by filling in
 * the passed message and sending it with sendResult. The raw response text is parsed as JSON, and
 * its numeric code decides success. Only on success is the data field turned into a MerchantBean
 * with Gson.
 */
package com.evtavo.baisc.eventmodel

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.entity.MerchantBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

internal suspend fun AccountLoginMessenger.fetchMerchantInfo(intent: MerchantInfoMessage) {
    coroutineScope {
        fetchText("https://api.service.example/v2/user/merchantInfo") { converter = SerializationConverter(ConverterEnum.THINK_DEVICE) }
            .apply {
                // JSONObject throws on text that is not a JSON object, and Gson throws on
                // malformed data, so in those cases the call ends before sendResult and no result
                // is sent.
                val response = JSONObject(this)
                val code = response.optInt("code")
                LogUtils.e("AccountLoginMessenger", "response $this")
                intent.apply {
                    // A code of 0 counts as success. A missing code also reads as 0 through
                    // optInt, so it counts as success too.
                    isSuccess = code == 0
                }
                if (intent.isSuccess) {
                    val data = response.optString("data")
                    // optString returns the text "null" for a JSON null and an empty string for a
                    // missing key. Both are skipped, and merchantBean then keeps its earlier
                    // value.
                    if (data != "null" && !TextUtils.isEmpty(data)) {
                        val bean: MerchantBean = Gson().fromJson(
                            data,
                            object : TypeToken<MerchantBean>() {}.type
                        )
                        intent.apply {
                            merchantBean = bean
                        }
                    }
                }
                // The message is sent on failure as well, with isSuccess false.
                sendResult(intent)
            }
    }
}
