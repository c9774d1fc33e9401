/*
 * Extension functions read and write typed values in the JSON text held in dataJson of ThinkReport
 * and ThinkFile records, keyed by ThinkReportKey or ThinkFileKey. Each key's value names the JSON
 * field, and its clazz chooses the encoding. String, Int and Boolean are stored as plain JSON
 * values, and any other class is stored as a Gson-serialized string under the field. getData
 * reverses this by branching on clazz, and setData re-serializes the whole object into dataJson
 * after each put.
 */
package com.evtavo.baisc.extensions

import com.google.gson.Gson
import com.evtavo.baisc.api.thinkfile.enums.ThinkFileKey
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.db.entity.ThinkFile
import com.evtavo.baisc.db.entity.ThinkReport
import org.json.JSONObject

/**
 * ThinkReport 扩展方法
 */
fun ThinkReport.getString(key: ThinkReportKey): String = JSONObject(this.dataJson).getString(key.value) ?: ""

/**
 * Throws JSONException when dataJson is not valid JSON or the field is missing or cannot be read
 * as an int.
 */
fun ThinkReport.getInt(key: ThinkReportKey): Int = JSONObject(this.dataJson).getInt(key.value)

fun ThinkReport.getBoolean(key: ThinkReportKey): Boolean = JSONObject(this.dataJson).getBoolean(key.value)

/**
 * Being inline with reified T, the cast to T is checked at the call site. Any parse error, missing
 * field or mismatched type is caught and returns null.
 */
inline fun <reified T>ThinkReport.getData(key: ThinkReportKey): T? {
    return try {
        // The branch follows the key's declared clazz, not T. For other classes the stored string
        // is parsed by Gson into key.clazz.
        when (key.clazz) {
            String::class.java -> {
                this.getString(key) as T? ?: return null
            }
            Int::class.java -> {
                this.getInt(key) as T
            }
            Boolean::class.java -> {
                this.getBoolean(key) as T? ?: return null
            }
            else -> Gson().fromJson(JSONObject(this.dataJson).getString(key.value), key.clazz) as T? ?: return null
        }
    } catch (_: Exception) {
        null
    }
}

fun ThinkReport.setData(key: ThinkReportKey, data: Any) {
    // A missing or malformed dataJson falls back to an empty object, so any earlier content is
    // dropped on this write.
    val oldJsonObject = try {
        JSONObject(this.dataJson)
    } catch (e: Exception) {
        JSONObject()
    }
    when (key.clazz) {
        String::class.java, Int::class.java, Boolean::class.java -> {
            oldJsonObject.put(key.value, data)
        }
        else -> {
            // Non-primitive data goes in as a JSON string rather than a nested object, which is
            // the form getData parses back.
            oldJsonObject.put(key.value, Gson().toJson(data))
        }
    }
    this.dataJson = oldJsonObject.toString()
}

/**
 * ThinkFile 扩展方法
 */
fun ThinkFile.getString(key: ThinkFileKey): String = JSONObject(this.dataJson).getString(key.value) ?: ""

fun ThinkFile.getInt(key: ThinkFileKey): Int = JSONObject(this.dataJson).getInt(key.value)

fun ThinkFile.getBoolean(key: ThinkFileKey): Boolean = JSONObject(this.dataJson).getBoolean(key.value)

/**
 * This mirrors the ThinkReport version, reading ThinkFile.dataJson through ThinkFileKey.
 */
inline fun <reified T> ThinkFile.getData(key: ThinkFileKey): T? {
    return try {
        when (key.clazz) {
            String::class.java -> {
                this.getString(key) as T? ?: return null
            }
            Int::class.java -> {
                this.getInt(key) as T
            }
            Boolean::class.java -> {
                this.getBoolean(key) as T? ?: return null
            }
            else -> Gson().fromJson(JSONObject(this.dataJson).getString(key.value), key.clazz) as T? ?: return null
        }
    } catch (_: Exception) {
        null
    }
}

fun ThinkFile.setData(key: ThinkFileKey, data: Any) {
    // As with ThinkReport, unparseable existing JSON is replaced by an empty object before the
    // put.
    val oldJsonObject = try {
        JSONObject(this.dataJson)
    } catch (e: Exception) {
        JSONObject()
    }
    when (key.clazz) {
        String::class.java, Int::class.java, Boolean::class.java -> {
            oldJsonObject.put(key.value, data)
        }
        else -> {
            oldJsonObject.put(key.value, Gson().toJson(data))
        }
    }
    this.dataJson = oldJsonObject.toString()
}
