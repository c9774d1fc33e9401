package com.evtavo.baisc.api.diagnose.bean

/**
 * Unless set, isActive is false; data-class equality compares both name and isActive.
 */
data class ObdConnError(var name: String? = null, var isActive: Boolean = false) {
    /** A named error, not active (as ObdTestInfo's Java makes its three). */
    constructor(name: String?) : this(name, false)
}
