/*
 * Uploads one DTC and data-stream record. On the IO dispatcher it posts to the
 * ds_upload_dtcs_ds_url path with the serial number and a JSON string built from the file info. It
 * then waits for the BaseResponse and passes it to the callback.
 */
package com.evtavo.diagnosebase.basic.logic

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.evtavo.diagnosebase.bean.net.BaseResponse
import com.evtavo.diagnosebase.utils.DTCDSUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import org.json.JSONObject

//上传dtc ds 数据
internal suspend fun CoroutineScope.uploadDtcdsInfo(
    result: (baseResponse: BaseResponse?) -> Unit,
    info: DTCDSUtils.DTCDSFileInfo,
    sn: String
) {
    // The SupervisorJob replaces the scope's job as the parent, so a failure here does not cancel
    // the calling scope; await rethrows it instead.
    val deferredAnswer = async(
        start = kotlinx.coroutines.CoroutineStart.DEFAULT,
        context = Dispatchers.IO + SupervisorJob(),
        block = {
            postUploadDtcdsRequest(
                path = DiagnoseNetDataRequest.ds_upload_dtcs_ds_url,
                tag = null,
                block = {
                    converter = HttpConverter()
                    val content = JSONObject().apply {
                        put("soft_id", info.soft_id)
                        put("additional_info", info.additional_info)
                        put("system_text_id", info.system_text_id)
                        put("system_uid", info.system_uid)
                        put("fault_code", info.fault_code)
                        put("language", info.language)

                        val arrDSListJsonArray = org.json.JSONArray()

                        // Each data-stream bean becomes one object holding its id, title and
                        // source unit. For example, two beans give a flow_list of two objects, and
                        // an empty arrDS gives an empty array.
                        for (dsBean: BasicDataStreamBean in info.arrDS) {
                            val basicDataStreamJsonObject = JSONObject()
                            // 将 BasicDataStreamBean 的属性添加到 JSON 对象中
                            basicDataStreamJsonObject.put("flow_text_id", dsBean.id)
                            basicDataStreamJsonObject.put("flow_name", dsBean.title)
                            basicDataStreamJsonObject.put("flow_unit", dsBean.srcUnit)
                            arrDSListJsonArray.put(basicDataStreamJsonObject)
                        }
                        put("flow_list", arrDSListJsonArray)
                    }
                    param("serial_number", sn)
                    param("content", content.toString())
                }

            )
        }
    ).await()
    // This line runs only when both the request and the conversion succeed.
    result(deferredAnswer)
}
