/*
 * Maps any Throwable to a ResponseThrowable that carries a numeric code and a message for the
 * user. Network and parsing exceptions get codes from ERROR and fixed messages from the app's
 * string resources, read through Utils.getApp(). HTTP errors keep their status code as the code
 * and, except for 401, take their message from the JSON error body through parseErrorMessage.
 * BaseObserver also builds ResponseThrowable directly for errors that did not pass through here.
 */
package com.evtavo.baseres.handle

import android.net.ParseException
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evtavo.tt.baseres.R
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ExceptionHandle {

    companion object Instance {
        var message: String = ""

        fun handleException(e: Throwable): ResponseThrowable {
            val ex: ResponseThrowable = ResponseThrowable(e)
            if (e is HttpException) {
                // A 401 always gets a fixed message, and its body is never read.
                if (e.code() == 401) {
                    ex.code = e.code()
                    ex.message = "已过期，请重新登录"
                } else {
                    ex.code = e.code()
                    // If the body is not a JSON object, the exception is swallowed and the message
                    // stays empty, so the result carries only the status code.
                    e.response()?.errorBody()?.let {
                        try {
                            ex.message = parseErrorMessage(it.string())
                        } catch (ignored: Exception) {
                        }
                    }
                }

            } else if (e is ConnectException) {
                ex.code = ERROR.NETWORK_ERROR
                ex.message = Utils.getApp().getString(R.string.network_error)
            } else if (e is UnknownHostException) {
                ex.code = ERROR.UNKOWN_HOST
                ex.message = Utils.getApp().getString(R.string.network_error)
            } else if (e is SocketTimeoutException) {
                ex.code = ERROR.TIMEOUT_ERROR
                ex.message = Utils.getApp().getString(R.string.network_timeout)
            } else if (e is TimeoutException) {
                ex.code = ERROR.TIMEOUT_ERROR
                ex.message = Utils.getApp().getString(R.string.network_timeout)
            } else if (e is HttpStatusCodeException) {
                ex.code = ERROR.JsonSyntax_ERROR
                ex.message = Utils.getApp().getString(R.string.network_error)
            } else if (e is ParseException) {
                ex.code = ERROR.PARSE_ERROR
                ex.message = Utils.getApp().getString(R.string.network_parse_error)
            } else if (e is JsonSyntaxException) {
                ex.code = ERROR.JsonSyntax_ERROR
                ex.message = Utils.getApp().getString(R.string.network_syntax_error)
            } else if (e is IOException) {
                ex.code = ERROR.IO_ERROR
                ex.message = Utils.getApp().getString(R.string.network_io_error)
            } else {
                // Unmatched errors keep their own message when it is non-empty; otherwise they get
                // the generic unknown-error string.
                ex.message = if (e.message.isNullOrEmpty())
                    Utils.getApp().getString(R.string.network_unknown_error)
                else e.message.toString()
                ex.code = ERROR.UNKNOWN
            }
            return ex
        }

        /**
         * This accepts "msg" as well as "message". The result is local to each call, so a body
         * with no recognised key returns an empty string.
         */
        private fun parseErrorMessage(response: String): String {
            var message = ""
            // Gson reads JSON objects into maps and arrays into lists. For example,
            // {"errors":{"email":["taken"]}} re-serialises the inner object, recurses into it,
            // reaches the list and returns "taken".
            val msg:Map<String,Any> = Gson().fromJson(response, object : TypeToken<Map<String, *>>() {}.type)
            // Stops at the first array or list value, taking its first element when it is a string
            for (entry in msg.entries) {
                when (entry.value) {
                    is String -> {
                        if (entry.key == "message" || entry.key == "msg") {
                            message = entry.value as String
                        }
                    }
                    is Map<*, *> -> {
                        if (entry.key == "errors") {
                            val value = Gson().toJson(entry.value)
                            val nested = parseErrorMessage(value)
                            // An empty nested result leaves any message already found at the outer
                            // level in place.
                            if (nested.isNotEmpty()) message = nested
                        }
                    }
                    is Array<*> -> {
                        try {
                            message = (entry.value as Array<*>)!![0] as String
                        } catch (e: Exception) {
                        }
                        break
                    }
                    is List<*> -> {
                        try {
                            message = (entry.value as List<*>)!![0] as String
                        } catch (e: Exception) {
                        }
                        break
                    }
                }
            }
            return message
        }

        object ERROR {
            /**
             * 未知错误
             */
            const val UNKNOWN = 1000

            /**
             * 解析错误
             */
            const val PARSE_ERROR = 1001

            /**
             * 网络错误
             */
            const val NETWORK_ERROR = 1002

            /**
             * 协议出错
             */
            const val HTTP_ERROR = 1003

            /**
             * 证书出错
             */
            const val SSL_ERROR = 1005

            /**
             * 连接超时
             */
            const val TIMEOUT_ERROR = 1006

            const val UNKOWN_HOST = 1007

            const val IO_ERROR = 1008

            const val JsonSyntax_ERROR = 1009

            const val IllegalState_ERROR = 1010
        }

        /**
         * Holds a code, a message and the cause. The message is a settable override that defaults
         * to empty, so it is never null.
         */
        open class ResponseThrowable : Exception {
            var code = 0
            override var message = ""
            var throwable : Throwable ?= null
            /**
             * Only this constructor leaves code at 0, message empty and throwable null.
             * handleException fills in code and message afterwards.
             */
            constructor(throwable: Throwable):super(throwable)


            constructor(throwable: Throwable, code: Int):this(throwable) {
                this.code = code
                this.throwable = throwable
            }

            /**
             * Code stays 0 here. BaseObserver uses this constructor for parsed HTTP error text, so
             * those errors carry code 0.
             */
            constructor(throwable: Throwable, message: String):this(throwable) {
                this.message = message
                this.throwable = throwable
            }


        }

    }

}
