/*
 * Pairs an optional abbreviation and name with a readiness flag, false by default.
 */
package com.evtavo.thinkfile.entity

data class ObdReadyItem(
    var abbreviation: String? = null,
    var name: String? = null,
    var isReady: Boolean=false
)
