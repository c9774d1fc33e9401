/*
 * Combines a value and a unit into a string through one of two report helpers, chosen by kind,
 * that both share the stored reference.
 */
package com.belrelix.welderen.basic.util

import kotlin.jvm.internal.Ref

class ReportStringFunction(private val kind: Int, private val ref: Ref.ObjectRef<*>) :
    Function2<String, String, String> {
    override fun invoke(value: String, unit: String): String =
        when (kind) {
            0 -> ELMReportUtil.applyBaseItemValueUnit(ref, value, unit)
            else -> ELMReportUtil.applyBaseItemValue(ref, value, unit)
        }
}
