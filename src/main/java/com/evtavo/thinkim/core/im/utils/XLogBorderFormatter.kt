package com.evtavo.thinkim.core.im.utils

import com.elvishew.xlog.formatter.border.BorderFormatter

/**
 * Frames the parts of an IM log entry (thread, caller, message) between two rules, a divider
 * between parts.
 */
class XLogBorderFormatter : BorderFormatter {
    override fun format(data: Array<String>): String {
        val rule = "═".repeat(60)
        return data.filter { it.isNotEmpty() }
            .joinToString("\n║" + "─".repeat(59) + "\n", "╔$rule\n", "\n╚$rule") { it.lines().joinToString("\n") { l -> "║ $l" } }
    }
}
