/*
 * Data subtype that stores the passed list of BaseItem entries itself as private o2SensorMonitor.
 */
package com.belrelix.welderen.elm327.report.o2

import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.Data

class O2Data(o2ParentItems: ArrayList<BaseItem>) : Data() {
    private var o2SensorMonitor: ArrayList<BaseItem> = o2ParentItems
}
