/*
 * Stores a value string and a unit string through one of two AlarmManagementScene handlers, chosen
 * by type.
 */
package com.belrelix.welderen.df51.mine.scene

import kotlin.jvm.internal.Ref

class AlarmManagementStringCallback(
    val first: Ref.ObjectRef<*>,
    val second: Ref.ObjectRef<*>,
    // Selects which handler of the scene is called
    val type: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Both arguments must be strings; the casts throw otherwise, including on null.
        val value = obj as String
        val unit = obj2 as String
        return when (type) {
            0 -> AlarmManagementScene.storeValueAndUnit(first, second, value, unit)
            else -> AlarmManagementScene.storeValueAndUnitPair(first, second, value, unit)
        }
    }
}
