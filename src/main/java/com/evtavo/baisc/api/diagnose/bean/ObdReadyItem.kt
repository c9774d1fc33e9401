/*
 * Readiness item with an abbreviation, a name and a ready flag that defaults to false.
 */
package com.evtavo.baisc.api.diagnose.bean

data class ObdReadyItem(var abbreviation: String? = null, var name: String? = null, var isReady: Boolean = false)
