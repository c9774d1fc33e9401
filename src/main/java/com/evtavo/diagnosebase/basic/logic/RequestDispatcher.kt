/*
 * Function object that holds three untyped arguments and, when invoked, casts them to what the
 * chosen configure function needs. Types 0 and 1 need three Strings; any other type needs two
 * String callbacks and a string holder.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.request.UrlRequest
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * 将特定类型的请求调度到相应的配置函数，并传入请求实例。
 *
 * 该函数根据传入的type参数决定调用哪个配置函数，并将request实例传递给该函数。
 *
 * @param type 表示请求类型的标识符，用于决定调用配置DTC、IO测试或PDF请求的函数。
 */
class RequestDispatcher(
    private val param1: Any,
    private val param2: Serializable,
    private val param3: Any,
    private val type: Int
) : Function1<Any, Any?> {
    /**
     * The casts run on every call, not at construction. The generic casts are unchecked, so a
     * wrong type argument only fails later, when the value is used.
     */
    override operator fun invoke(request: Any): Any? = when (type) {
        // 调用配置DTC信息请求的函数
        0 -> configureDtcRequest(
            param1 as String,
            param2 as String,
            param3 as String,
            request as UrlRequest
        )
        // 调用配置IO测试请求的函数
        1 -> configureIoTestRequest(
            param1 as String,
            param2 as String,
            param3 as String,
            request as UrlRequest
        )
        // 默认情况下，调用配置PDF请求的函数
        else -> configurePdfDownloadRequest(
            param1 as Function1<String, Unit>,
            param2 as Ref.ObjectRef<String>,
            param3 as Function1<String, Unit>,
            request as UrlRequest
        )
    }
}
