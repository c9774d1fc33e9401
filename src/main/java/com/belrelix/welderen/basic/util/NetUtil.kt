/*
 * Sends a POST whose URL and form parameters are read from an object's getters. The request runs
 * in a network scope tied to a LifecycleOwner, and the awaited result is handed to a Callback as
 * type T.
 */
package com.belrelix.welderen.basic.util

import androidx.lifecycle.LifecycleOwner
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import java.util.Locale

class NetUtil {
    companion object {

        // 将对象的 getXxx 方法转换为参数表（键名首字母小写）
        private fun genMap(obj: Any): Map<String, String> {
            val map = mutableMapOf<String, String>()
            obj.javaClass.methods.forEach { method ->
                if (method.name.startsWith("get") && method.name.indexOf(
                        "getClass",
                        0
                    ) == -1
                ) {
                    // Builds the key by lowercasing the fourth character and keeping the rest, so
                    // getUserName becomes userName; the value is the getter's result as a string.
                    map[method.name.substring(3, 4)
                        .lowercase(Locale.ROOT) + method.name.substring(4)] =
                        method.invoke(obj).toString()
                }
            }
            return map
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> post(
            owner: LifecycleOwner,
            obj: Any,
            callback: Callback<T>
        ) {

            val map = genMap(obj)

            owner.scopeNetLife {
                // The object must expose a getUrl getter, or the !! throws; the url entry is also
                // sent as a parameter, like every other key.
                val result = Post<Any>(map["url"]!!) {
                    map.forEach { (key, value) ->
                        param(key, value)
                    }
                }.await()
                callback.callback(result as T)
            }


        }
    }


    interface Callback<T> {
        fun callback(data: T)
    }
}
