/*
 * Sends each activity result to one of two handlers by kind: 0 casts it to Boolean for
 * ActivityModelInit3.notifyPictureResult, any other value casts it to ActivityResult for
 * ActivityModelInit4.notifyActivityResult, both passing holder.
 */
package com.zenmeno.tpms.viewmodel

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import kotlin.jvm.internal.Ref

/**
 * 按 [kind] 分发结果回调：0 为 Boolean 结果，其余为 [ActivityResult]。
 */
class ActivityResultRouter(
    val kind: Int,
    val holder: Ref.ObjectRef<*>
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> ActivityModelInit3.notifyPictureResult(holder, result as Boolean)
            else -> ActivityModelInit4.notifyActivityResult(holder, result as ActivityResult)
        }
    }
}
