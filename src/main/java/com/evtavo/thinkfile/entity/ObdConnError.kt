/*
 * Pairs an optional name with an active flag that defaults to false.
 */
package com.evtavo.thinkfile.entity

data class ObdConnError(
    var name: String? = null,
    var isActive: Boolean = false
)
