/*
 * Stores sample data-stream records on disk and reads them back: each record is a JSON object,
 * Base64-encoded as one line and saved in SAMPLE_DS_FILEPATH as a file named by the caller plus
 * FILE_SUFFIX. Saving goes from saveSampleDSFile through setSampDSFileInfo2Json and
 * setListSampleDS2JsonArray to base64encrypt. Reading goes from getSampleDSFileListEx or
 * analysisSampleDSFile through base64decrypt to setJsonData2SampDSFileInfo and
 * setJsonArray2ListSampDS. Two deprecated methods use the network instead: getSampleDSNew fetches
 * sample entries with a signed request, and upLoadSampleDSFile uploads one file on a background
 * thread and deletes it once the upload reports success.
 */
package com.evtavo.diagnosebase.utils

import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.utils.MD5Utils
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.utils.extend.uploadSampleDSInfoNew
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.UnsupportedEncodingException
import java.util.Collections

/**车型的数据流样本信息
 * 数据文件存放到SAMPLE_DS_FILEPATH,内容为Base64编码后的JSON
 * 格式：
 *     {
    "data_version": "...",
    "soft_name": "...",
    "language": "CN",
    "model": "MS",
    "year": "2008",
    "sys_uuid": "...",
    "sys_name": "...",
    "sys_id": "...",
    "create_time":1652425448,
    "status_type": 1,
    "soft_package_id":"...",
    "vin":"<VIN>",
    "srcSerial_no":"<序列号>",
    "sample_ds_data": [
    {
        "id": "1606",
        "title": "...",
        "unit": "g",
        "maximal": 384.0,
        "least": -384.0
    },
    {...}
    ]
    }
 */
object SampleDataStreamUtils {
    val SAMPLE_DS_FILEPATH = getPath(arrayOf(getProjectPath(), "sample_datastream"))
    private val SAMPLE_DS_UPLOAD_FILEPATH = getPath(arrayOf(SAMPLE_DS_FILEPATH, "tmp"))
    /**
     * Matched case-sensitively by endsWith when listing, and appended to the name when saving or
     * deleting, so files whose names end in lowercase ".dat" are never listed.
     */
    const val FILE_SUFFIX = ".DAT"

    /**
     * A null input yields "", and analysisSampleDSFile then returns an empty SampleDSFileInfo
     * instead of null. Only UnsupportedEncodingException is caught here, so malformed Base64
     * propagates to the caller.
     */
    private fun base64decrypt(textStr: String?): String {
        if (textStr != null) {
            try {
                return String(Base64.decode(textStr, Base64.NO_WRAP))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    private fun base64encrypt(textStr: String?): String {
        if (textStr != null) {
            try {
                // Encodes the text as UTF-8. NO_WRAP keeps the Base64 output on one line with no
                // line breaks.
                val data = textStr.toByteArray(charset("utf-8"))
                return String(Base64.encode(data, Base64.NO_WRAP))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /** 云端获取样本数据流 */
    @Deprecated("已弃用,不再从云端获取样本数据流", ReplaceWith(""))
    fun getSampleDSNew(
        lifecycleOwner: LifecycleOwner,
        softPackageId: String,
        simpleDsStatus: Int,
        callback: (Int, MutableList<BasicSampleDataStreamBean>) -> Unit
    ) {
        //按名称顺序存放sys:value,+token
        val ccValue = SPUtils.getInstance().getString("cc")
        val token = SPUtils.getInstance().getString("golo_token")
        val mapOld: MutableMap<String, String> = HashMap()
        mapOld["app_id"] = "YOUR_APP_ID"
        mapOld["soft_id"] = softPackageId
        mapOld["status_type"] = "" + simpleDsStatus
        mapOld["language"] = DiagnoseConstants.DIAGNOSE_LANGUAGE
        mapOld["system_uid"] = DiagnoseInfo.getInstance().systemUID
        mapOld["system_text_id"] = DiagnoseInfo.getInstance().sysNameId
        mapOld["cc"] = ccValue
        // HashMap iteration order is unspecified, so the keys are sorted to give the same
        // signature string on every call. For example, with a=1, b=2 and token T, the signed text
        // is "a=1&b=2T".
        val keys: MutableList<String> = ArrayList(mapOld.keys)
        Collections.sort(keys)
        val stringBuilder = StringBuilder()
        for (key in keys) {
            stringBuilder.append(key).append("=").append(mapOld[key]).append("&")
        }
        // Drops the trailing "&". This is always valid because the map always holds seven keys, so
        // the builder is never empty.
        stringBuilder.deleteCharAt(stringBuilder.length - 1)
        // The token is appended directly after the last value, with no separator, before MD5 is
        // applied.
        stringBuilder.append(token)
        val sign = MD5Utils.MD5(stringBuilder.toString())
        lifecycleOwner.scopeNetLife {
            val str = Get<String>("http://sample-ds.example/Home/OverseaApi/uploadData") {
                param("app_id", "YOUR_APP_ID")
                param("soft_id", softPackageId)
                param("status_type", "" + simpleDsStatus)
                param("language", DiagnoseConstants.DIAGNOSE_LANGUAGE)
                param("system_uid", DiagnoseInfo.getInstance().systemUID)
                param("system_text_id", DiagnoseInfo.getInstance().sysNameId)
                param("cc", ccValue)
                param("sign", sign)
            }.await()
            val object1 = JSONObject(str)
            // A non-zero code is passed to the callback with an empty list. A response without
            // "code" is treated as success.
            if (object1.has("code") && object1.getInt("code") != 0) {
                callback(object1.getInt("code"), ArrayList())
                return@scopeNetLife
            }
            if (object1.has("data")) {
                val array = object1.getJSONArray("data")
                val tmpList = ArrayList<BasicSampleDataStreamBean>()
                for (j in 0 until array.length()) {
                    val temp = array.getJSONObject(j)
                    val basicSampDSBean = BasicSampleDataStreamBean()
                    basicSampDSBean.id = temp.getString("flow_text_id")
                    basicSampDSBean.title = temp.getString("flow_name")
                    basicSampDSBean.unit = temp.getString("flow_unit")
                    // max and min arrive as strings and are parsed. A non-numeric value throws,
                    // and the catch block then reports -1.
                    basicSampDSBean.setMaximal_value(temp.getString("max").toDouble())
                    basicSampDSBean.setLeast_value(temp.getString("min").toDouble())
                    tmpList.add(basicSampDSBean)
                }
                callback(0, tmpList)
            } else {
                callback(0, ArrayList())
            }
        }.catch {
            // Any failure in the request or the parsing reaches the callback as code -1 with an
            // empty list.
            callback(-1, ArrayList())
            Unit
        }
    }

    /**
     * Only keys present in the JSON overwrite item fields; absent keys leave the defaults. A
     * JSONException, for example a non-integer status_type, stops the copy partway and is
     * swallowed. The caller still receives the partly filled item, with every field read before
     * the failure already set.
     */
    private fun setJsonData2SampDSFileInfo(arData: JSONObject, item: SampleDSFileInfo, fileName:String) {
        try {
            item.fileName = fileName
            if (arData.has("srcSerial_no")) {
                val srcSerialNo = arData.getString("srcSerial_no")
                item.srcSerialNo = srcSerialNo
            }
            if (arData.has("soft_package_id")) {
                val srcSerialNo = arData.getString("soft_package_id")
                item.softPackageId = srcSerialNo
            }
            if (arData.has("data_version")) {
                val temp = arData.getString("data_version")
                item.dataVersion = temp
            }
            if (arData.has("soft_name")) {
                val temp = arData.getString("soft_name")
                item.vehicleSoftName = temp
            }
            if (arData.has("language")) {
                val temp = arData.getString("language")
                item.language = temp
            }
            if (arData.has("model")) {
                val temp = arData.getString("model")
                item.model = temp
            }
            if (arData.has("year")) {
                val temp = arData.getString("year")
                item.year = temp
            }
            if (arData.has("vin")) {
                val temp = arData.getString("vin")
                item.vin = temp
            }
            if (arData.has("sys_id")) {
                val temp = arData.getString("sys_id")
                item.sysNameId = temp
            }
            if (arData.has("sys_uuid")) {
                val temp = arData.getString("sys_uuid")
                item.systemUuid = temp
            }
            if (arData.has("sys_name")) {
                val temp = arData.getString("sys_name")
                item.sysName = temp
            }
            if (arData.has("status_type")) {
                item.statusType = arData.getInt("status_type")
            }
            if (arData.has("create_time")) {
                item.createDate = arData.getLong("create_time")
            }
            // Handled last so that item.dataVersion has already been read from data_version and
            // can be stamped onto each entry.
            if (arData.has("sample_ds_data")) {
                val dsArray = arData.getJSONArray("sample_ds_data")
                setJsonArray2ListSampDS(
                    dsArray,
                    item.arrData,
                    item.dataVersion
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Appends to the caller's list rather than replacing it. If one entry is malformed, the loop
     * stops, but entries added before it remain in the list.
     */
    private fun setJsonArray2ListSampDS(
        arData: JSONArray, arSampDSData: MutableList<BasicSampleDataStreamBean>,
        dataVersion: String
    ) {
        try {
            val len = arData.length()
            for (i in 0 until len) {
                val item = BasicSampleDataStreamBean()
                item.setDataVersion(dataVersion)
                val temp = arData.getJSONObject(i)
                if (temp.has("id")) {
                    val tempS = temp.getString("id")
                    item.setId(tempS)
                }
                if (temp.has("title")) {
                    val tempS = temp.getString("title")
                    item.setTitle(tempS)
                }
                if (temp.has("unit")) {
                    val tempS = temp.getString("unit")
                    item.setUnit(tempS)
                }
                if (temp.has("maximal")) {
                    val tempd = temp.getDouble("maximal")
                    item.setMaximal_value(tempd)
                }
                if (temp.has("least")) {
                    val tempd = temp.getDouble("least")
                    item.setLeast_value(tempd)
                }
                arSampDSData.add(item)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun setListSampleDS2JsonArray(
        arSampDSData: List<BasicSampleDataStreamBean>,
        arData: JSONArray
    ): Boolean {
        try {
            val len = arSampDSData.size
            for (i in 0 until len) {
                val item = arSampDSData[i]
                // doConversion is called on the caller's bean before its values are read, so
                // saving changes the beans held by the SampleDSFileInfo.
                item.doConversion()
                val temp = JSONObject()
                temp.put("id", item.getId())
                temp.put("title", item.getTitle())
                // Stores getSrcUnit rather than the unit, and setJsonArray2ListSampDS reads the
                // stored value back into the unit field.
                temp.put("unit", item.getSrcUnit())
                temp.put("maximal", item.getMaximal_value())
                temp.put("least", item.getLeast_value())
                arData.put(temp)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            // On failure, the entries already added remain in arData, but setSampDSFileInfo2Json
            // discards the whole object by returning false.
            return false
        }
        return true
    }

    private fun setSampDSFileInfo2Json(
        sampleDsFileInfo: SampleDSFileInfo,
        arData: JSONObject
    ): Boolean {
        try {
            // The file keeps only one version, taken from the first entry; "0" is used when the
            // list is empty. On reading, that single value is copied into every entry.
            var dataVersion = "0"
            if (sampleDsFileInfo.arrData.size > 0) {
                val dsbeanFirst = sampleDsFileInfo.arrData[0]
                dataVersion = dsbeanFirst.dataVersion
            }
            arData.put("data_version", dataVersion)
            arData.put("soft_name", sampleDsFileInfo.vehicleSoftName)
            // Left out when null or empty, so reading the file back leaves srcSerialNo at its
            // default.
            if (!TextUtils.isEmpty(sampleDsFileInfo.srcSerialNo)) {
                arData.put("srcSerial_no", sampleDsFileInfo.srcSerialNo)
            }
            arData.put("language", sampleDsFileInfo.language)
            arData.put("sys_uuid", sampleDsFileInfo.systemUuid)
            arData.put("status_type", sampleDsFileInfo.statusType)
            arData.put("soft_package_id", sampleDsFileInfo.softPackageId)
            arData.put("model", sampleDsFileInfo.model)
            arData.put("year", sampleDsFileInfo.year)
            arData.put("vin", sampleDsFileInfo.vin)
            arData.put("sys_id", sampleDsFileInfo.sysNameId)
            arData.put("sys_name", sampleDsFileInfo.sysName)
            arData.put("create_time", sampleDsFileInfo.createDate)
            val sample_ds_data = JSONArray()
            if (!setListSampleDS2JsonArray(sampleDsFileInfo.arrData, sample_ds_data)) {
                return false
            }
            arData.put("sample_ds_data", sample_ds_data)
        } catch (e: JSONException) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 获取本地符合条件的样本数据流文件,按创建时间倒序
     */
    fun getSampleDSFileListEx(
        softPackageId: String,
        model: String,
        year: String,
        systemNameId: String,
        simpleDsStatus: Int
    ): MutableList<SampleDSFileInfo> {
        // An empty filter string matches any value, and simpleDsStatus 0 matches any status.
        val arItems = ArrayList<SampleDSFileInfo>()
        val dir = File(SAMPLE_DS_FILEPATH)
        if (!dir.isDirectory) {
            //不是目录，不需要继续
            return arItems
        }
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (!file.isDirectory && file.name.endsWith(FILE_SUFFIX)) {
                    val path = file.absolutePath
                    // The name minus the suffix, e.g. "1652425448.DAT" gives "1652425448". It
                    // becomes the item's fileName, which saveSampleDSFile later compares against
                    // to decide whether to delete the old file.
                    val create_date = file.name.substring(0, file.name.length - FILE_SUFFIX.length)
                    var statusCompare = simpleDsStatus == 0
                    var languageCompare = true
                    val item = analysisSampleDSFile(path, create_date)
                    // Files that throw while being read or parsed are skipped rather than failing
                    // the whole listing.
                    if (item == null) continue
                    if (simpleDsStatus != 0) {
                        statusCompare = item.statusType == simpleDsStatus
                    }
                    // Language is checked only when DATASTREAM_HAVE_ID is false; otherwise records
                    // in any language pass.
                    if (!DiagnoseConstants.DATASTREAM_HAVE_ID) {
                        languageCompare = DiagnoseConstants.DIAGNOSE_LANGUAGE == item.language
                    }
                    if ((TextUtils.isEmpty(softPackageId) || softPackageId == item.softPackageId)
                        && (TextUtils.isEmpty(model) || model == item.model)
                        && (TextUtils.isEmpty(year) || year == item.year)
                        && (TextUtils.isEmpty(systemNameId) || systemNameId == item.sysNameId)
                        && languageCompare && statusCompare
                    ) {
                        arItems.add(item)
                    }
                }
            }
        }
        //对样本数据流进行排序
        arItems.sortWith { l, r ->
            if (l.createDate > r.createDate) return@sortWith -1
            if (l.createDate == r.createDate) 0 else 1
        }
        return arItems
    }

    fun saveSampleDSFile(
        lifecycleOwner: LifecycleOwner,
        sampleDSFileInfo: SampleDSFileInfo,
        fileName: String
    ): Boolean {
        val data = JSONObject()
        // If the JSON cannot be built, nothing is written and false is returned.
        if (setSampDSFileInfo2Json(sampleDSFileInfo, data)) {
            //格式正确,Base64编码后保存
            val res = FileIOUtils.writeFileFromString(
                "$SAMPLE_DS_FILEPATH$fileName$FILE_SUFFIX",
                base64encrypt(data.toString())
            )
            // When a record is saved under a new name, its old file is deleted, but only after the
            // new write succeeded, so a failed write leaves the old copy in place. If the write
            // fails, res is false and nothing is deleted.
            if (res && sampleDSFileInfo.fileName != fileName) {
                val curPath = getPath(arrayOf(SAMPLE_DS_FILEPATH))
                FileUtils.delete(curPath + sampleDSFileInfo.fileName + FILE_SUFFIX)
            }
            return res
        }
        return false
    }

    /**
     * name becomes the result's fileName. Any exception, whether from reading, Base64 decoding or
     * JSON parsing, returns null. Missing fields inside valid JSON still return an object.
     */
    fun analysisSampleDSFile(filePath: String, name: String): SampleDSFileInfo? {
         val sampleDSFileInfo = SampleDSFileInfo()
         try {
             var data = FileIOUtils.readFile2String(filePath)
             data = base64decrypt(data)
             // Empty decoded content skips parsing and returns an empty SampleDSFileInfo, not
             // null.
             if (!TextUtils.isEmpty(data)) {
                 val jsonObject = JSONObject(data)
                 setJsonData2SampDSFileInfo(jsonObject,sampleDSFileInfo, name)
             }
         } catch (e: Exception) {
             e.printStackTrace()
             return null
         }
         return sampleDSFileInfo
     }

    /**
     * 上传样本数据流,上传成功后删除该文件
     */
    @Deprecated("已弃用,样本数据流不再上传到云端", ReplaceWith(""))
    fun upLoadSampleDSFile(uploadPath: String, lifecycleOwner: LifecycleOwner) {
        // Without a connection the call returns at once and the file stays on disk.
        if (!NetworkUtils.isConnected()) {
            return
        }
        // Reading and uploading run on a new thread, so the call returns before any result. Any
        // file deletion also happens on that thread.
        Thread {
            // The file name is irrelevant to the upload, so "" is passed.
            val item = analysisSampleDSFile(uploadPath, "")
            if (item == null) {
                //数据格式不正确，删除
                FileUtils.delete(uploadPath)
                return@Thread
            }
            //前面已经检测过数据正确性，此处不再重新检测
            lifecycleOwner.uploadSampleDSInfoNew(
                item
            ){ retCode ->
                if (retCode == 0) {
                    // The file is deleted only when the upload reports 0. For any other code it
                    // remains on disk.
                    FileUtils.delete(uploadPath)
                }
            }
        }.start()
    }
}
