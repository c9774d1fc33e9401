/*
 * Builds one system fault-code entry for a diagnostic report from JSON arrays of fault codes and
 * data streams. All codes are sent in a single POST to fetch descriptions, reasons and repair
 * suggestions for the car brand. Whatever that request returns, or the list passed in if it fails,
 * fills each Dtc, falling back to fixed text. The Dtc and DataStream objects are appended to the
 * caller's lists, and those same lists are wrapped in a SystemFaultCode added to systemFaultCodes.
 */
package com.evtavo.diagnosebase.utils.report

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.evtavo.baisc.entity.SystemFaultCodeDetailBean1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import unnamed.MiscHelpers

internal suspend fun CoroutineScope.appendSystemFaultCodes(
    dtcsJsonArray: JSONArray,
    faultCodeInfo: List<SystemFaultCodeDetailBean1.SystemFaultCodeDetailBean>?,
    dtcs: MutableList<Dtc>,
    dataStreamJsonArray: JSONArray,
    dataStreams: MutableList<DataStream>,
    systemFaultCodes: MutableList<SystemFaultCode>,
    contentJson: JSONObject?,
    carBand: String
) {
    // Shadowed as a var so a successful request can replace the caller's list; if the request
    // fails, the passed-in list stays in use.
    var faultCodeInfo = faultCodeInfo
    var codes = ""
    
    // 收集所有的故障码
    for (k in 0 until dtcsJsonArray.length()) {
        val jsonObject1 = dtcsJsonArray.getJSONObject(k)
        // Every code keeps a trailing comma, e.g. codes P0101 and P0300 give "P0101,P0300,".
        codes += jsonObject1.getString("code") + ","
    }

    try {
        if (codes.isNotEmpty()) {
            // 网络请求获取故障码详情
            val result = Post<SystemFaultCodeDetailBean1>("") {
                configureRequest(this, codes, carBand)
            }.await()

            faultCodeInfo = result.list
        }
    } catch (e: Exception) {
        // 请求失败时使用默认描述
    } finally {
        // The catch above also swallows CancellationException, so this rethrows it if the scope
        // was cancelled instead of building the report anyway; this block runs even when codes is
        // empty.
        ensureActive()
        // 处理每个故障码的信息
        for (k in 0 until dtcsJsonArray.length()) {
            val jsonObject1 = dtcsJsonArray.getJSONObject(k)

            var description = "Manufacturer defined"
            var reason = "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT"
            var repairSuggestions =
                "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT"
                
            // 如果有网络请求结果，则填充详情
            if (faultCodeInfo != null && faultCodeInfo.isNotEmpty()) {
                // No break: if several beans share a code, the last one wins, and each null field
                // falls back to the default text.
                for (bean in faultCodeInfo) {
                    if (bean.faultCode == jsonObject1.getString("code")) {
                        description = bean.description ?: "Manufacturer defined"
                        reason = bean.reason ?: "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT"
                        repairSuggestions = bean.repairSuggestions ?: "Manufacturer defined, you can try to obtain more reasons and repair suggestions from ThinkGPT"
                    }
                }
            }

            val dtc = Dtc(
                jsonObject1.getString("id"),
                jsonObject1.getString("code"),
                jsonObject1.getString("fault_description"),
                jsonObject1.getString("status"),
                jsonObject1.getString("showsystem"),
                description,
                reason,
                repairSuggestions
            )
            dtcs.add(dtc)
        }

        // 处理数据流
        for (k in 0 until dataStreamJsonArray.length()) {
            val jsonObject1 = dataStreamJsonArray.getJSONObject(k)
            // Always empty; each data stream gets its own new list.
            val subDataStreams: MutableList<SubDataStream> = ArrayList()

            val ds = DataStream(
                jsonObject1.getString("id"),
                jsonObject1.getString("title"),
                jsonObject1.getString("unit"),
                jsonObject1.getString("value"),
                (jsonObject1.getString("time").toLong() / 1000).toString(),
                jsonObject1.getString("normalValue"),
                subDataStreams
            )
            dataStreams.add(ds)
        }

        // 创建系统故障码对象
        val sfc = SystemFaultCode(
            contentJson?.getString("name_id")!!,
            contentJson?.getString("system")!!,
            contentJson?.getString("system_uid")!!,
            contentJson?.getString("display_no")!!.toInt(),
            contentJson?.getInt("is_new_sys")!!,
            dtcs,
            dataStreams
        )
        systemFaultCodes.add(sfc)
    }
}

// 配置HTTP客户端
fun configureClient(client: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(2, client)
}

// 配置网络请求
internal fun configureRequest(request: BodyRequest, codes: String, carBand: String) {
    // The interceptor is added only to this request's client builder.
    request.setClient { configureClient(this) }
    request.apply {
        param("method", "dndsoft.faultcode.getInfoByFaultCodeAndBrand")
        param("carBrand", carBand)
        param("faultCode", codes)
    }
}
