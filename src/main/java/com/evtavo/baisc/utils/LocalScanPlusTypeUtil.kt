/*
 * Stores offline free-use records and scanned product data as files through ShellUtils. Each bean
 * is encoded to JSON with kotlinx.serialization, and every double quote is swapped for an asterisk
 * before writing; readers swap asterisks back before decoding. OffLineCarBean and OffLineResetBean
 * are both written under the one FREE_SOFT name, so a read decodes whatever bean was saved last.
 * updateOffLineData links the parts: it reads the stored ID list, lowers the counters in
 * ScanPlusConfig by the list's size and then saves the product bean.
 */
package com.evtavo.baisc.utils

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.api.user.bean.OffLineCarBean
import com.evtavo.baisc.api.user.bean.OffLineResetBean
import com.evtavo.baisc.api.user.bean.ScanPlusTypeBean
import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.ScanPlusConfig
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

object LocalScanPlusTypeUtil {
    const val FREE_SOFT = "free_soft"
    const val SCAN_PLUS_TYPE = "scan_plus_type"
    /**
     * Both configs are fetched once, when the object is first used. updateOffLineData works on
     * scanPlusConfig, while updateConfigNum fetches a fresh ScanPlusConfig on every call.
     */
    var device: DeviceConfig = KeyValueProvider.get(DeviceConfig::class.java)
    var scanPlusConfig: ScanPlusConfig = KeyValueProvider.get(ScanPlusConfig::class.java)

    /**
     * Calendar.add moves the date to the same day next year; a leap day is clamped to the last day
     * of February.
     */
    private fun getTimeAddOneYear() : String {
        val currentTime = Date()
        val calendar = Calendar.getInstance()
        calendar.time = currentTime
        calendar.add(Calendar.YEAR,1)
        val newTime = calendar.time
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return dateFormat.format(newTime)
    }

    private fun saveAutoFreeCarLocal(bean: OffLineCarBean) {
        val json = Json
        val jsonString = json.encodeToString(OffLineCarBean.serializer(), bean)
        // Every double quote becomes '*', and the readers turn every '*' back into a quote. Any
        // literal asterisk inside a field value therefore comes back as a quote on read.
        val data = jsonString.replace(Regex("\""),"*")
        // The file is created first so that the following write has a target.
        ShellUtils.createFileToSystem(FREE_SOFT)
        ShellUtils.writeToSystem(data, FREE_SOFT)
    }

    private fun saveAutoFreeDataLocal(bean: OffLineResetBean) {
        val json = Json
        val jsonString = json.encodeToString(OffLineResetBean.serializer(), bean)
        val data = jsonString.replace(Regex("\""),"*")
        ShellUtils.createFileToSystem(FREE_SOFT)
        ShellUtils.writeToSystem(data, FREE_SOFT)
    }

    fun getOffLineAutoFreeData(): OffLineResetBean? {
        // Existence is checked at root/backup/FREE_SOFT, but the read itself goes through
        // ShellUtils by name alone.
        if (FileUtils.isFileExits(PathUtils.getRootPath() + "/backup/$FREE_SOFT")) {
            // If readerFile returns null, the !! throws a NullPointerException.
            val offLineData = ShellUtils.readerFile(FREE_SOFT)!!
            val formatData = offLineData.replace(Regex("[*]"),"\"")
            if (!TextUtils.isEmpty(formatData)) {
                // Malformed JSON, or JSON holding the other bean type, makes decodeFromString
                // throw rather than return null.
                val offLineBean = Json.decodeFromString<OffLineResetBean>(formatData)
                if (offLineBean != null) {
                    return offLineBean
                }
            }
        }
        return null
    }

    fun getOffLineFreeCarData(): OffLineCarBean? {
        val path = PathUtils.getRootPath() + "/backup/$FREE_SOFT"
        if (FileUtils.isFileExits(path)) {
            val offLineData = ShellUtils.readerFile(FREE_SOFT)!!
            val formatData = offLineData.replace(Regex("[*]"),"\"")
            if (!TextUtils.isEmpty(formatData)) {
                val jsonBean = Json.decodeFromString<OffLineCarBean>(formatData)
                if (jsonBean != null) {
                    return jsonBean
                }
            }
        }
        return null
    }

    /**保存扫描产品的数据
     * @param bean: ScanPlusTypeBean*/
    fun saveScanPlusData(bean: ScanPlusTypeBean?) {
        ShellUtils.createFileToSystem(SCAN_PLUS_TYPE)
        val json = Json
        // The nullable serializer lets a null bean be written as the JSON text null.
        val jsonString = json.encodeToString(ScanPlusTypeBean.serializer().nullable,bean)
        val dataString = jsonString.replace(Regex("\""),"*")
        ShellUtils.writeToSystem(dataString, SCAN_PLUS_TYPE)
    }

    fun updateAutoSelectCarID(list: ArrayList<String>) {
        // Unlike the readers, this does not check that the file exists first, and the !! throws if
        // the read yields null.
        val offLineData = ShellUtils.readerFile(FREE_SOFT)!!
        val formatData = offLineData.replace(Regex("[*]"),"\"")
        // If the file is empty, a new bean is built holding only the given IDs, with an expiry one
        // year from today.
        if (TextUtils.isEmpty(formatData)) {
            val offLineCarBean = OffLineCarBean()
            offLineCarBean.free_time = getTimeAddOneYear()
            offLineCarBean.freeSoftIDList = list
            saveAutoFreeCarLocal(offLineCarBean)
        } else {
            val offLineBean = Json.decodeFromString<OffLineCarBean>(formatData)
            offLineBean?.apply {
                offLineBean.free_time = getTimeAddOneYear()
                // IDs are appended without removing duplicates, so a stored [a] plus [a, b]
                // becomes [a, a, b]. If freeSoftIDList is null, nothing is added, but the expiry
                // is still renewed and saved.
                offLineBean.freeSoftIDList?.addAll(list)
                saveAutoFreeCarLocal(offLineBean)
            }
        }
    }

    fun updateAutoSelectSoftID(list: ArrayList<String>) {
        val offLineData = ShellUtils.readerFile(FREE_SOFT)!!
        val formatData = offLineData.replace(Regex("[*]"),"\"")
        if (TextUtils.isEmpty(formatData)) {
            val offLineBean = OffLineResetBean()
            offLineBean.free_time = getTimeAddOneYear()
            offLineBean.freeSoftIDList = list
            saveAutoFreeDataLocal(offLineBean)
        } else {
            val offLineBean = Json.decodeFromString<OffLineResetBean>(formatData)
            offLineBean?.apply {
                offLineBean.free_time = getTimeAddOneYear()
                // This appends without removing duplicates in the same way as
                // updateAutoSelectCarID, here on the OffLineResetBean record.
                offLineBean.freeSoftIDList?.addAll(list)
                saveAutoFreeDataLocal(offLineBean)
            }
        }
    }

    /**
     * num is subtracted from either the reset counter or the model counter, with no lower bound,
     * so a stored 2 minus 5 is saved as -3.
     */
    fun updateConfigNum(isReset: Boolean, num: Int) {
        val config: ScanPlusConfig = KeyValueProvider.get(ScanPlusConfig::class.java)
        if (isReset) {
            val resetNewNum = config.resetCount().get().toInt() - num
            config.resetCount().set(resetNewNum)
        } else {
            val modelNewNum = config.modelCount().get().toInt() - num
            config.modelCount().set(modelNewNum)
        }
    }

    /**
     * Take a stored list of 3 IDs, reset = 5 and a stored resetCount of 10: 7 is written to the
     * config and to bean.scanPlusReset. With reset = 2 or reset = 100, that counter is left
     * unchanged. The bean is saved even when no offline data exists.
     */
    fun updateOffLineData(bean: ScanPlusTypeBean,reset: Int,model: Int) {
        val offLineData = getOffLineAutoFreeData()
        if (offLineData != null) {
            val listSoftID = offLineData.freeSoftIDList
            LogUtils.i("LocalScanplusTypeUtil：updateOffLineData()：" + listSoftID.size)
            if (listSoftID.isNotEmpty()) {
                if (reset >= listSoftID.size && reset != 100) {
                    val resetNewNum = scanPlusConfig.resetCount().get().toInt() - listSoftID.size
                    scanPlusConfig.resetCount().set(resetNewNum)
                    bean.scanPlusReset = resetNewNum
                }
                if (model >= listSoftID.size && model != 100) {
                    val modelNewNum = scanPlusConfig.modelCount().get().toInt() - listSoftID.size
                    scanPlusConfig.modelCount().set(modelNewNum)
                    bean.scanPlusModel = modelNewNum
                }
            }
        }
        saveScanPlusData(bean)
    }
}
