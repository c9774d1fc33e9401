/*
 * Holds a resource id, a PID string, a parent identifier and an optional child identifier.
 */
package com.belrelix.welderen.elm327.bean

class DashboardDataBean(
    val resId: Int,
    val pid: String,
    val eidParent: String,
    val eidSon: String? = null
)
