// Stand-in for XLog's DefaultJsonFormatter (com.elvishew:xlog, not served): indents a JSON object or array.
package com.elvishew.xlog.formatter.message.json

import com.elvishew.xlog.formatter.Formatter
import org.json.JSONArray
import org.json.JSONObject

class DefaultJsonFormatter : Formatter<String> {
    override fun format(data: String): String = try {
        if (data.trimStart().startsWith("[")) JSONArray(data).toString(4) else JSONObject(data).toString(4)
    } catch (e: Exception) {
        data
    }
}
