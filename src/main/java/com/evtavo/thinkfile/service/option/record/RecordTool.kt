/*
 * Keeps a per-module log of Record entries as a JSON array in a text file named after the module,
 * in the Android/obb/record folder on external storage. addRecord loads the whole list through
 * getRecord, appends one entry stamped with the current local time, and rewrites the file.
 * removeRecord deletes the file.
 */
package com.evtavo.thinkfile.service.option.record

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.google.gson.Gson

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object RecordTool {
    fun addRecord(
        type: String,
        belongModule: String,
        recordData: String,
        remark: String = ""): Boolean {
        val file = File(
            PathUtils.getExternalStoragePath()
                    + "/Android/obb/record/" + belongModule + ".txt")
        // Reading first keeps the earlier entries, but each add rewrites the full file, so the
        // cost of an add grows with the log.
        val records = getRecord(belongModule)
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        var date = Date()
        records.add(
            Record(type, belongModule, remark, recordData, sdf.format(date))
        )
        return FileIOUtils.writeFileFromString(file, Gson().toJson(records))
    }

    fun getRecord(belongModule: String): MutableList<Record> {
        val list = mutableListOf<Record>()
        val file = File(
            PathUtils.getExternalStoragePath()
                    + "/Android/obb/record/" + belongModule + ".txt"
        )
        if (FileUtils.isFileExists(file)) {
            val json = FileIOUtils.readFile2String(file)
            // A missing or empty file gives an empty list, and no parse is attempted.
            if (!json.isNullOrEmpty())
                list.addAll(NetRequestHelper.fromJson(json, Array<Record>::class.java))
        }
        return list
    }

    fun removeRecord(belongModule: String): Boolean {
        val file = File(
            PathUtils.getExternalStoragePath()
                    + "/Android/obb/record/" + belongModule + ".txt"
        )
        // An absent file counts as success, so removing twice returns true both times.
        return if (FileUtils.isFileExists(file))
            FileUtils.delete(file)
        else
            true
    }
}
