/*
 * BaseItem with min, max, monitorId and an optional child list, and with normal set to -1 until
 * assigned.
 */
package com.belrelix.welderen.elm327.report.onboardmonitortest

import com.belrelix.welderen.elm327.report.BaseItem

class OnboardMonitorParentItem : BaseItem() {
    var min: String? = null
    var max: String? = null
    var normal: Int = -1
    var monitorId: String? = null
    var sub: ArrayList<BaseItem>? = null
}
