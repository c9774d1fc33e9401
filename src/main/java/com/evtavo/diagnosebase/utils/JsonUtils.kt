/*
 * Parses a JSON array into a mutable list of the reified element type using Gson.
 */
package com.evtavo.diagnosebase.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object JsonUtils {

    /**
     * Any parse error, or a null result such as Gson gives for empty input, yields a new empty
     * list instead of throwing.
     */
    inline fun <reified T> toMutableList(jsonString: String): MutableList<T> {
        return try {
            val listType: Type = object : TypeToken<MutableList<T>>() {}.type
            Gson().fromJson<MutableList<T>>(jsonString, listType)!!
        } catch (e : Exception) {
            mutableListOf()
        }
    }
}
