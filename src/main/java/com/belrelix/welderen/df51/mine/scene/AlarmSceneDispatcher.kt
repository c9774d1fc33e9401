/*
 * Adapts a two-argument function call to one of four AlarmManagementScene store methods, chosen by
 * the fixed selector, passing the held ref and both arguments cast to String.
 */
package com.belrelix.welderen.df51.mine.scene

import kotlin.jvm.internal.Ref

class AlarmSceneDispatcher(
    val selector: Int,
    val ref: Ref.ObjectRef<*>
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // A null or non-String argument makes this cast throw before any store method runs.
        val s = p1 as String
        val s2 = p2 as String
        return when (selector) {
            0 -> AlarmManagementScene.storeOutputValueOnly(ref, s, s2)
            1 -> AlarmManagementScene.storeOutputValue(ref, s, s2)
            2 -> AlarmManagementScene.storeOutputValueLast(ref, s, s2)
            else -> AlarmManagementScene.storeOutputValueAlt(ref, s, s2)
        }
    }
}
