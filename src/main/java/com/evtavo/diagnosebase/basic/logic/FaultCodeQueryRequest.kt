/*
 * Function object that, when invoked with a request, passes its captured arguments to
 * OnLineFaultCodeHehpQuery. It configures a BodyRequest when type is 0 and a UrlRequest for any
 * other type. The Ref.ObjectRef holders are shared mutable boxes, so any value the configure
 * methods store in them is visible to whoever built this object.
 */
package com.evtavo.diagnosebase.basic.logic

import com.drake.net.request.BodyRequest
import com.drake.net.request.UrlRequest
import kotlin.jvm.internal.Ref

/**
 * 根据type选择配置故障码帮助查询的BodyRequest或UrlRequest。
 */
class FaultCodeQueryRequest(
    private val offlineBeanBlock: Ref.ObjectRef<OfflineCodeBean>,
    private val onLineBeanBlock: String,
    private val gsonBlock: String,
    private val errorParm: String,
    private val header: String,
    private val raw: Ref.ObjectRef<String>,
    private val type: Int
) : Function1<Any, Any?> {
    /**
     * The request must match type: for example, a UrlRequest passed with type 0 throws
     * ClassCastException.
     */
    override operator fun invoke(request: Any): Any? = when (type) {
        0 -> OnLineFaultCodeHehpQuery.configureBodyRequest(
            offlineBeanBlock,
            onLineBeanBlock,
            gsonBlock,
            errorParm,
            header,
            raw,
            request as BodyRequest
        )
        else -> OnLineFaultCodeHehpQuery.configureUrlRequest(
            offlineBeanBlock,
            onLineBeanBlock,
            gsonBlock,
            errorParm,
            header,
            raw,
            request as UrlRequest
        )
    }
}
