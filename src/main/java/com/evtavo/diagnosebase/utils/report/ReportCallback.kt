/*
 * Dispatches a one-argument callback by caseId. Cases 0 and 1 call onSaveFinished with a Scene, a
 * String payload and the argument as a Boolean. Every other id unwraps two Ref.ObjectRef holders
 * and calls configureRequest with a BodyRequest.
 */
package com.evtavo.diagnosebase.utils.report

import com.bytedance.scene.Scene
import com.drake.net.request.BodyRequest
import java.io.Serializable
import kotlin.jvm.internal.Ref

class ReportCallback constructor(
    @JvmField val caseId: Int,
    @JvmField val payload: Serializable,
    @JvmField val context: Any
): Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        // Any caseId other than 0 or 1 takes the else branch, and any argument of the wrong type
        // throws ClassCastException at the cast.
        return when(caseId){
            0 -> {
                onSaveFinished(
                    context as Scene,
                    payload as String,
                    p1 as Boolean
                )
            }
            1 -> {
                onSaveFinished(
                    context as Scene,
                    payload as String,
                    p1 as Boolean
                )
            }
            else -> {
                // Each element is read when the callback runs, so writes made to either ref before
                // then are seen.
                configureRequest(
                    p1 as BodyRequest,
                    (context as Ref.ObjectRef<*>).element as String,
                    (payload as Ref.ObjectRef<*>).element as String
                )
            }
        }
    }
}
