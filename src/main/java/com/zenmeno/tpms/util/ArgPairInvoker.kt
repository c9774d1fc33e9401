/*
 * Adapts a two-argument call to a fixed target: index 0 compares two TpmsOrOE values through
 * TpmsUtil, and any other index passes a Ref and coroutine context values to a.
 */
package com.zenmeno.tpms.util

import com.zenmeno.tpms.db.bean.TpmsOrOE
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.a

// Forwards both arguments to one of two lambda bodies, selected by caseIndex
class ArgPairInvoker(val target: Any?, val flag: Boolean, val caseIndex: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Arguments of the wrong type fail here with ClassCastException.
            0 -> TpmsUtil.compareTpmsOrOE(target as TpmsUtil, flag, p1 as TpmsOrOE, p2 as TpmsOrOE)
            else -> a(target as Ref.ObjectRef<*>, flag, p1 as CoroutineContext, p2 as CoroutineContext.Element)
        }
    }
}
