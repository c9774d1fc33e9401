/*
 * Uploads a sample data-stream description for a device serial number and reports the server's
 * result code. The info becomes a JSON object with a flow_list array holding one entry per stream
 * item. It is posted as form parameters inside scopeNetLife, which ties the request to the
 * LifecycleOwner's lifecycle. The callback receives the response's code field, or 0 when the body
 * is empty, lacks an integer code, or building the JSON throws.
 */
package com.evtavo.diagnosebase.utils.extend

import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import org.json.JSONArray
import org.json.JSONObject

fun LifecycleOwner.uploadSampleDSInfoNew(
    info:SampleDSFileInfo,
    callback:(code:Int)->Unit){
    val serialNo=info.srcSerialNo
    val hashMap= hashMapOf<String,Any>()
    hashMap["serial_number"]=serialNo
    try {
        val json = JSONObject()
        json.put("soft_id",info.softPackageId)
        json.put("language",info.language)
        json.put("system_uid",info.systemUuid)
        json.put("system_text_id",info.sysNameId)
        json.put("status_type",info.statusType)

        val jsonArr= JSONArray()
        for (streamInfo in info.arrData) {
            val streamJson = JSONObject()
            streamJson.apply {
                put("flow_text_id",streamInfo.id)
                put("flow_name",streamInfo.title)
                put("flow_unit",streamInfo.srcUnit)
                put("max",streamInfo.maximal_value)
                put("min",streamInfo.least_value)
            }
            jsonArr.put(streamJson)
        }
        json.put("flow_list",jsonArr)
        hashMap["content"] = json.toString()
        val baseUrl = "/Home/OverseaApi/uploadDataFlow"
        // This block runs later and outside the surrounding try, so that try does not catch errors
        // raised in here.
        scopeNetLife {
            val post:String=Post<String>(baseUrl) {
                param("serial_number", serialNo)
                param("content", json.toString())
            }.await()
            if (post.isNotEmpty()){
                val bean=JSONObject(post)
                var code=0
                try {
                    // A missing or non-integer code leaves code at 0.
                    code=bean.getInt("code")
                }catch (e:Exception){ }
                callback.invoke(code)
            }else{callback.invoke(0)}
        }
    } catch (e: Exception) {
        e.printStackTrace()
        callback.invoke(0)
    }
}

const val GET_SAMPLE_EXPERT_DATAFLOW_NEW="getExpertDataFlow_new"
