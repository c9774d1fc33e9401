/*
 * Childless BaseItem that carries monitorId, min and max text, with normal defaulting to -1.
 */
package com.belrelix.welderen.elm327.report.onboardmonitortest

import com.belrelix.welderen.elm327.report.BaseItem

class OnboardMonitorSonItem : BaseItem() {
    var monitorId: String? = null
    var min: String? = null
    var max: String? = null
    var normal: Int = -1
}
