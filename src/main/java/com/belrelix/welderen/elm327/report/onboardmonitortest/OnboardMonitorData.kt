/*
 * Data subtype whose private onboardMonitorTest field is the very list passed in; Kotlin's
 * ArrayList aliases java.util.ArrayList, so the types match.
 */
package com.belrelix.welderen.elm327.report.onboardmonitortest

import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.Data

class OnboardMonitorData(onboardMonitorParentItems: ArrayList<BaseItem>) : Data() {
    private var onboardMonitorTest: java.util.ArrayList<BaseItem> = onboardMonitorParentItems
}
