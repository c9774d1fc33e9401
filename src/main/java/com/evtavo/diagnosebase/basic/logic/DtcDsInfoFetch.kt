/*
 * Fetches data-stream entries linked to the current fault code and parses the JSON reply into a
 * DTC_DSResult. fetchDtcDsInfo sends a GET on the given scope, and configureDtcRequest fills in
 * the query from the SysListTopViewUtils and DiagnoseInfo singletons plus a sign. After the await,
 * the parsed result is stored in the shared Ref holder and passed to the callback. An empty or
 * null body gives result(null) and leaves the holder unchanged.
 */
package com.evtavo.diagnosebase.basic.logic

import android.text.TextUtils
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.SysListTopViewData.SysListTopViewUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.drake.net.Get
import com.drake.net.request.UrlRequest
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.bean.net.DTC_DSResult
import com.evtavo.diagnosebase.utils.SignUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The cc argument becomes user_id in the query and in the signed text.
 */
internal suspend fun fetchDtcDsInfo(scope: CoroutineScope, req: String, response: Ref.ObjectRef<DTC_DSResult>, result: (BaseResponse?) -> Unit, softId: String, cc: String, goloToken: String) {
        val deferred = scope.Get<String>(req) {
            configureDtcRequest(softId, cc, goloToken, this)
        }
        val string = deferred.await()
        if (!TextUtils.isEmpty(string)) {
            response.element = DTC_DSResult()
            // JSONObject throws JSONException on text that is not a JSON object, and nothing here
            // catches it, so it reaches the caller.
            val jsonObject = JSONObject(string)
            // If a key is missing, the field keeps the value DTC_DSResult() gave it; the same
            // holds for arrDS when "data" is absent.
            if (jsonObject.has("code")) {
                response.element!!.code = jsonObject.getInt("code")
            }
            if (jsonObject.has("data")) {
                val jSONArray = jsonObject.getJSONArray("data")
                val basicDataStreamBeans: ArrayList<BasicDataStreamBean> = ArrayList()
                var index = 0
                val size: Int = jSONArray.length()
                while (index < size) {
                    val row = jSONArray.getJSONObject(index)
                    val basicDataStreamBean = BasicDataStreamBean()
                    // A row with a non-empty flow_text_id gets only an id. Any other row must
                    // carry flow_name and flow_unit, or getString throws. For example,
                    // {"flow_name":"RPM","flow_unit":"rpm"} becomes title RPM and unit rpm.
                    if (row.has("flow_text_id") && row.getString("flow_text_id") != "") {
                        basicDataStreamBean.setId(row.getString("flow_text_id"))
                    } else {
                        basicDataStreamBean.setTitle(row.getString("flow_name"))
                        basicDataStreamBean.setUnit(row.getString("flow_unit"))
                    }
                    basicDataStreamBeans.add(basicDataStreamBean)
                    index++
                }
                response.element!!.arrDS = basicDataStreamBeans
            }
            result(response.element)
        } else {
            result(null)
        }
    }

// Adds the query parameters and a sign: MD5 of the joined parameters followed by the token.
private fun configureDtcRequest(
    softId: String?, userId:String?, goloToken: String?,
    request:UrlRequest
) {
    request.setConverter(HttpConverter())
    // additional_info is added to both the query and the signed text only when it is non-empty,
    // and it then leads the signed text.
    val strAddInfo = if (!TextUtils.isEmpty(
            SysListTopViewUtils.getInstance().strAddInfo_DTC_DS
        )
    ) {
        request.param("additional_info", SysListTopViewUtils.getInstance().strAddInfo_DTC_DS)
        "additional_info=" + SysListTopViewUtils.getInstance().strAddInfo_DTC_DS + "&"
    } else {
        ""
    }
    // Each param is appended to the signed text in the same fixed key order, so reordering or
    // skipping one changes the sign.
    val strAddInfo0 = strAddInfo + "app_id=YOUR_APP_ID&"
    request.param("app_id", "YOUR_APP_ID")
    val strAddInfo1 = strAddInfo0 + "fault_code=" + SysListTopViewUtils
        .getInstance().dtcForDataStream.title + "&"
    request.param("fault_code", SysListTopViewUtils.getInstance().dtcForDataStream.title)
    // A null softId is sent and signed as an empty value.
    val strAddInfo2 = strAddInfo1 + "soft_id=" + (softId ?: "") + "&"
    request.param("soft_id", softId ?: "")
    val strAddInfo3 = strAddInfo2 + "language=" + DiagnoseConstants.DIAGNOSE_LANGUAGE + "&"
    request.param("language", DiagnoseConstants.DIAGNOSE_LANGUAGE)
    val strAddInfo4 = strAddInfo3 + "system_uid=" + DiagnoseInfo
        .getInstance().systemUID + "&"
    request.param("system_uid", DiagnoseInfo.getInstance().systemUID)
    val strAddInfo5 = strAddInfo4 + "system_text_id=" + DiagnoseInfo
        .getInstance().sysNameId + "&"
    request.param("system_text_id", DiagnoseInfo.getInstance().sysNameId)
    // user_id ends the signed text with no trailing "&". A null userId is concatenated as "null".
    val strAddInfo6 = strAddInfo5 + "user_id=" + userId
    request.param("user_id", userId)
    val strMD5 = SignUtils.MD5(strAddInfo6 + goloToken)
    request.param("sign", strMD5)
}
